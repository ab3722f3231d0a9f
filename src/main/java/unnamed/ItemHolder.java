/*
 * Carries one ItemModel as an ItemState, set once at construction.
 */
package unnamed;

public final class ItemHolder extends ItemState {

    public final ItemModel value;

    public ItemHolder(ItemModel value) {
        this.value = value;
    }
}
