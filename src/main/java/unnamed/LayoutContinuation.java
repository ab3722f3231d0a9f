package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LeagueFixturesRepository owner;

   public LayoutContinuation(LeagueFixturesRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this continuation as resumed. getSquad's compiled state machine
      // re-enters only through its own continuation class, so from here it starts a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getSquad(null, null, this);
   }
}
