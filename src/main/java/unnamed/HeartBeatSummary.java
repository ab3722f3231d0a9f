/*
 * Immutable value pairing a user-agent string with a list of dates, with equality and hashing over
 * both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatSummary {

  public final String userAgent;
  public final ArrayList usedDates;

  public HeartBeatSummary(String userAgent, ArrayList usedDates) {
    // Only userAgent is checked for null; usedDates is stored as given.
    if (userAgent == null) {
      Errors.throwNullPointer("Null userAgent");
      throw null;
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatSummary) {
      HeartBeatSummary other = (HeartBeatSummary) o;
      return this.userAgent.equals(other.userAgent) && this.usedDates.equals(other.usedDates);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, so objects equal under equals
    // get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= userAgent.hashCode();
    h *= 1000003;
    h ^= usedDates.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent="
        + userAgent
        + ", usedDates="
        + usedDates
        + "}";
  }
}
