/*
 * Callback type that receives the Throwable of a failed operation through onError.
 */
package unnamed;

public interface ErrorCallback extends tw4 {
   void onError(Throwable error);
}
