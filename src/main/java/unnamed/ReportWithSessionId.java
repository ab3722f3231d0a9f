/*
 * Immutable value binding a crash report to its session id and a File, with equality, hashing and
 * text output over all three fields.
 */
package unnamed;

import java.io.File;

public final class ReportWithSessionId {

  public final CrashReport report;
  public final String sessionId;
  public final File reportFile;

  public ReportWithSessionId(CrashReport report, String sessionId, File reportFile) {
    this.report = report;
    // Only sessionId is null-checked; report and reportFile are stored as given and dereferenced
    // later by equals and hashCode.
    if (sessionId == null) {
      Errors.throwNullPointer("Null sessionId");
      throw null;
    }
    this.sessionId = sessionId;
    this.reportFile = reportFile;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReportWithSessionId) {
      ReportWithSessionId other = (ReportWithSessionId) o;
      return this.report.equals(other.report)
          && this.sessionId.equals(other.sessionId)
          && this.reportFile.equals(other.reportFile);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in by multiplying by 1000003 and XOR, matching the three fields
    // compared in equals.
    int h = 1;
    h *= 1000003;
    h ^= report.hashCode();
    h *= 1000003;
    h ^= sessionId.hashCode();
    h *= 1000003;
    h ^= reportFile.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CrashlyticsReportWithSessionId{"
        + "report="
        + report
        + ", "
        + "sessionId="
        + sessionId
        + ", "
        + "reportFile="
        + reportFile
        + "}";
  }
}
