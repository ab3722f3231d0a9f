// Stand-in for Vungle's VungleError as the decompiled code names it (VungleAdException): only the
// type unnamed.MultiTargetHolder passes on. Vungle is not in this build.
package unnamed;

public class VungleAdException extends Exception {
}
