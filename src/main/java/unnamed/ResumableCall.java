/*
 * Continuation that resumes a suspended call on owner. invokeSuspend stores the resumed value,
 * sets the top bit of labelBits and calls owner.h again with itself as the continuation. The other
 * fields keep values across suspension points.
 */
package unnamed;

public final class ResumableCall extends AwaitContinuation {
   public z46 savedOwner;
   public Object state1;
   public Object result;
   public int labelBits;
   public Object state2;
   public final z46 owner;

   public ResumableCall(z46 owner, AwaitContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.h(null, null, this);
   }
}
