package unnamed;

/**
 * A hand-made binding read by slot, of a World Cup table team row (layout
 * item_fifa_world_cup_table_team) and of its stats row; MultiViewTypeAdapter fills and reads the
 * slots (the row's: second the root, third the qualification indicator, fourth the team name,
 * fifth the stats row's binding, sixth the flag, seventh the position, eighth the clickable root).
 */
public final class FifaTableTeamBinding {
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;

    public FifaTableTeamBinding() {
    }

    public FifaTableTeamBinding(Object second, Object third, Object fifth, Object sixth, Object fourth, Object seventh, Object eighth) {
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
