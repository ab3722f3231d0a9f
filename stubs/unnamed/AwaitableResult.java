// Stand-in for kotlinx.coroutines' CancellableContinuation as Retrofit's await resumes it as the
// decompiled code names it (AwaitableResult): completed with a response or an exception. Nothing in
// the app creates one.
package unnamed;

public final class AwaitableResult {

    public Object value;
    public Throwable error;
    public boolean completed;

    public void complete(Object value) {
        this.value = value;
        this.completed = true;
    }

    public void completeExceptionally(Throwable error) {
        this.error = error;
        this.completed = true;
    }
}
