package unnamed;

public final class LayoutContinuation extends AwaitContinuation {
   public Object result;
   public int label;
   public final FixtureRepository owner;

   public LayoutContinuation(FixtureRepository owner, AwaitContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this continuation as resumed, so getSquad re-enters its state
      // machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getSquad(null, null, this);
   }
}
