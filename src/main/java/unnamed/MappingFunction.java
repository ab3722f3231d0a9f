/*
 * Implements a Function1 whose invoke takes one argument and returns one small value derived from
 * it, chosen by the int fixed at construction. Depending on that int, the value is a Context's
 * base context or Activity, or a NavDestination's parent, id or start node. It can also be a
 * View's parent or attached NavController, a ViewModel built from CreationExtras, a quoted JSON
 * entry, or the result of another mapper. Instances hold no state beyond that int, so one object
 * can serve every call of its kind. Cases that cast the argument throw ClassCastException when it
 * has another type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.example.footballlovers2.data.mapper.ApiFootballMapper;
import com.example.footballlovers2.knockout.domain.model.BracketMatchUi;
import com.example.footballlovers2.knockout.presentation.knockout.bracket.view.KnockoutBracketView;
import com.example.footballlovers2.models.fixturesResponseNew.TimeLineFx;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B1;
import com.inmobi.media.I2;
import com.inmobi.media.Jh;
import com.inmobi.media.Lg;
import com.yandex.div.internal.parser.JsonParsers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * Shared implementation of several small functions; caseId selects which one runs.
 */
public final class MappingFunction implements Function1 {
    /**
     * Fixed at construction and read only by invoke; every value outside 0 to 28 runs the default
     * branch.
     */
    public final int caseId;

    /**
     * The view argument is not stored; this only fixes caseId at 15, the bracket-match branch.
     */
    public MappingFunction(KnockoutBracketView knockoutBracketView) {
        this.caseId = 15;
    }

    /**
     * Any int is accepted; a value without its own case reaches the default View lookup.
     */
    public MappingFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Context context = (Context) obj;
                // getClass() only forces a NullPointerException on a null argument; later cases
                // repeat this as a null check.
                context.getClass();
                // Only one level of wrapping is removed, and a Context that is not a
                // ContextWrapper yields null rather than itself.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                return ApiFootballMapper.INSTANCE.eventSortMinute((TimeLineFx) obj);
            case 2:
                return ((TimeLineFx) obj).getId();
            case 3:
                // Searches, newest first: the query runs in DatabaseQuery.
                return new DatabaseQuery(0, 19).invoke(obj);
            // Cases 3 to 5 each build a fresh DatabaseQuery per call, differing only in its second
            // argument: 19, 18 or 17.
            case 4:
                return new DatabaseQuery(0, 18).invoke(obj);
            case 5:
                return new DatabaseQuery(0, 17).invoke(obj);
            case 6:
                return B1.a((AppSetIdInfo) obj);
            case 7:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Any element that is not a CoroutineDispatcher gives null, so only a dispatcher
                // passes through.
                if (!(element instanceof CoroutineDispatcher)) {
                    return null;
                }
                return (CoroutineDispatcher) element;
            case 8:
                AlarmItem alarmItem = (AlarmItem) obj;
                alarmItem.getClass();
                int code = alarmItem.getId();
                // The result is true only for ids 356 and 28; for example, id 29 gives false.
                if (code == 356 || code == 28) {
                    return true;
                }
                return false;
            case 9:
                Pair pair = (Pair) obj;
                pair.getClass();
                // Only the first half is returned, and a first value that is not a String throws
                // ClassCastException.
                return (String) pair.getFirst();
            case 10:
                ((CreationExtras) obj).getClass();
                // The extras are only null-checked; the new ViewModel takes nothing from them.
                return new SavedStateHandlesVM();
            case 11:
                return Jh.a((I2) obj);
            case 12:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                descriptorBuilder.getClass();
                // Adds five named elements in this order, each a LazyDescriptor around a
                // JsonElementDescriptors built with 7 to 11.
                JsonElementDescriptors primitiveFactory = new JsonElementDescriptors(7);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonPrimitive", new LazyDescriptor(primitiveFactory));
                JsonElementDescriptors nullFactory = new JsonElementDescriptors(8);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonNull", new LazyDescriptor(nullFactory));
                JsonElementDescriptors literalFactory = new JsonElementDescriptors(9);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonLiteral", new LazyDescriptor(literalFactory));
                JsonElementDescriptors objectFactory = new JsonElementDescriptors(10);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonObject", new LazyDescriptor(objectFactory));
                JsonElementDescriptors arrayFactory = new JsonElementDescriptors(11);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonArray", new LazyDescriptor(arrayFactory));
                return Unit.INSTANCE;
            case 13:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // printQuoted writes the key in quotes, then a colon and the value's toString
                // follow; for example, key name with the number 1 gives "name":1.
                StringOpsKt.printQuoted(sb, str);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            case 14:
                return JsonParsers.b(obj);
            case 15:
                BracketMatchUi bracketMatchUi = (BracketMatchUi) obj;
                // The offset is read and the match only null-checked, so whatever the match, the
                // result is Unit.
                int defaultOffset = KnockoutBracketView.DEFAULT_OFFSET;
                bracketMatchUi.getClass();
                return Unit.INSTANCE;
            case 16:
                return Lg.a((String) obj);
            case 17:
                return Lg.b((String) obj);
            case 18:
                CreationExtras coroutineScopeHolder = (CreationExtras) obj;
                coroutineScopeHolder.getClass();
                // The saved-state handle is built from the extras and handed to a new
                // EntrySavedStateViewModel.
                return new EntrySavedStateViewModel(SavedStateHandleSupport.createSavedStateHandle(coroutineScopeHolder));
            case 19:
                Context context2 = (Context) obj;
                context2.getClass();
                // Same one-level unwrap as case 0: the base context, or null.
                if (context2 instanceof ContextWrapper) {
                    return ((ContextWrapper) context2).getBaseContext();
                }
                return null;
            case 20:
                NavDestination navNode = (NavDestination) obj;
                navNode.getClass();
                NavGraph viewStateWithParent = navNode.getParent();
                // Yields the parent graph only when this node is its start destination; for
                // example, node id 5 with parent start id 5 gives the graph, while start id 6
                // gives null.
                if (viewStateWithParent == null || viewStateWithParent.getStartDestinationId() != navNode.getId()) {
                    return null;
                }
                return viewStateWithParent;
            case 21:
                NavDestination navNode2 = (NavDestination) obj;
                navNode2.getClass();
                NavGraph viewStateWithParent2 = navNode2.getParent();
                // Same start-destination test as case 20.
                if (viewStateWithParent2 == null || viewStateWithParent2.getStartDestinationId() != navNode2.getId()) {
                    return null;
                }
                return viewStateWithParent2;
            case 22:
                NavDestination navNode3 = (NavDestination) obj;
                navNode3.getClass();
                // The int id is boxed to Integer for the Function1 result.
                return navNode3.getId();
            case 23:
                ((CreationExtras) obj).getClass();
                // As in case 10, the extras are only null-checked.
                return new NavControllerViewModel();
            case 24:
                Context context3 = (Context) obj;
                context3.getClass();
                // Same one-level unwrap as cases 0 and 19, written with a nullable local.
                ContextWrapper contextWrapper = context3 instanceof ContextWrapper ? (ContextWrapper) context3 : null;
                if (contextWrapper != null) {
                    return contextWrapper.getBaseContext();
                }
                return null;
            case 25:
                Context context4 = (Context) obj;
                context4.getClass();
                // No unwrapping happens here, so a ContextWrapper that is not itself an Activity
                // yields null.
                return context4 instanceof Activity ? (Activity) context4 : null;
            case 26:
                NavDestination navNode4 = (NavDestination) obj;
                navNode4.getClass();
                // Returns the parent with no start-destination check; a root graph's parent is
                // null.
                return navNode4.getParent();
            case 27:
                NavDestination navNode5 = (NavDestination) obj;
                navNode5.getClass();
                if (navNode5 instanceof NavGraph) {
                    NavGraph viewStateWithParent3 = (NavGraph) navNode5;
                    // Only nodes that are NavGraphs are searched, using their own key
                    // id. Any other node gives null.
                    return viewStateWithParent3.findNode(viewStateWithParent3.getStartDestinationId());
                }
                return null;
            case 28:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                // A parent that is a ViewParent but not a View, such as the view root at the top
                // of a hierarchy, gives null.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            // Runs for caseId 29 and every other value without a case.
            default:
                View view2 = (View) obj;
                view2.getClass();
                Object tag = view2.getTag(com.soccer.football.livescores.news.R.id.nav_controller_view_tag);
                // The tag may be a WeakReference, whose cleared referent gives null, or a
                // NavController stored directly; any other tag gives null.
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
        }
    }
}
