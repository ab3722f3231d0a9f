/*
 * Resumption state for ContentLoader.load: when resumed it saves the incoming result, sets the
 * sign bit of label, and calls load again, passing itself.
 */
package unnamed;

public final class ActionContinuation extends AwaitContinuation {
   public Object result;
   public int label;
   public final ContentLoader owner;

   public ActionContinuation(ContentLoader owner, AwaitContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(0, this);
   }
}
