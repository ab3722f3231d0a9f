package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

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

/**
 * Shared implementation of several small functions; caseId selects which one runs.
 */
public final class MappingFunction implements Function1 {
    /**
     * Fixed at construction and never changed. Values 0 to 28 pick a case, and any other value
     * runs the default view-tag lookup.
     */
    public final int caseId;

    /**
     * The view argument is not stored. This constructor always selects case 15.
     */
    public MappingFunction(KnockoutBracketView knockoutBracketView) {
        this.caseId = 15;
    }

    public MappingFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to its own expected type, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                Context context = (Context) obj;
                // The getClass() call throws on a null argument instead of returning null. The
                // same pattern repeats in the other cases.
                context.getClass();
                // Unwraps exactly one layer. A plain Context yields null, which gives a caller
                // walking the wrapper chain its stop condition.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                return ApiFootballMapper.eventMinuteSortKey((TimeLineFx) obj);
            case 2:
                return ApiFootballMapper.eventIdSortKey((TimeLineFx) obj);
            case 3:
                // Searches, newest first: the query runs in DatabaseQuery.
                return new DatabaseQuery(0, 19).invoke(obj);
            case 4:
                return new DatabaseQuery(0, 18).invoke(obj);
            case 5:
                return new DatabaseQuery(0, 17).invoke(obj);
            case 6:
                return B1.a((AppSetIdInfo) obj);
            case 7:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Other element types give null, so this case works as a filter over context
                // elements.
                if (!(element instanceof CoroutineElement)) {
                    return null;
                }
                return (CoroutineElement) element;
            case 8:
                AlarmItem alarmItem = (AlarmItem) obj;
                alarmItem.getClass();
                int code = alarmItem.code;
                // True only for these two codes. Every other code gives false.
                if (code == 356 || code == 28) {
                    return true;
                }
                return false;
            case 9:
                Pair pair = (Pair) obj;
                pair.getClass();
                // Returns the first component of the pair. A first value that is neither a String
                // nor null throws ClassCastException.
                return (String) pair.getFirst();
            case 10:
                ((CoroutineScopeHolder) obj).getClass();
                return new JsonBuilderHolder.ObjectBuilder();
            case 11:
                return Jh.a((I2) obj);
            case 12:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                descriptorBuilder.getClass();
                // Registers five elements in this order under these names. Each one is handed over
                // wrapped in a LazyDescriptor rather than as a finished descriptor.
                AdapterFactory primitiveFactory = new AdapterFactory(7);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonPrimitive", new LazyDescriptor(primitiveFactory));
                AdapterFactory nullFactory = new AdapterFactory(8);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonNull", new LazyDescriptor(nullFactory));
                AdapterFactory literalFactory = new AdapterFactory(9);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonLiteral", new LazyDescriptor(literalFactory));
                AdapterFactory objectFactory = new AdapterFactory(10);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonObject", new LazyDescriptor(objectFactory));
                AdapterFactory arrayFactory = new AdapterFactory(11);
                DescriptorBuilder.addElement(descriptorBuilder, "JsonArray", new LazyDescriptor(arrayFactory));
                return Unit.INSTANCE;
            case 13:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written through printQuoted, and the value is appended using its own
                // string form. A key a with value 1 gives "a":1.
                JsonStringWriter.printQuoted(sb, str);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            case 14:
                return JsonParsers.b(obj);
            case 15:
                BracketMatchUi bracketMatchUi = (BracketMatchUi) obj;
                // This case reads the offset and checks the match for null, then returns Unit for
                // any non-null match.
                int defaultOffset = KnockoutBracketView.DEFAULT_OFFSET;
                bracketMatchUi.getClass();
                return Unit.INSTANCE;
            case 16:
                return Lg.a((String) obj);
            case 17:
                return Lg.b((String) obj);
            case 18:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
                coroutineScopeHolder.getClass();
                return new ValueHolder2(StateUtil.create(coroutineScopeHolder));
            case 19:
                Context context2 = (Context) obj;
                context2.getClass();
                if (context2 instanceof ContextWrapper) {
                    return ((ContextWrapper) context2).getBaseContext();
                }
                return null;
            case 20:
                NavNode navNode = (NavNode) obj;
                navNode.getClass();
                ViewStateWithParent viewStateWithParent = navNode.parentState;
                // The parent state is returned only when its key id equals the node's current
                // value, and null otherwise. Case 21 behaves the same way.
                if (viewStateWithParent == null || viewStateWithParent.key.id != navNode.valueHolder.value) {
                    return null;
                }
                return viewStateWithParent;
            case 21:
                NavNode navNode2 = (NavNode) obj;
                navNode2.getClass();
                ViewStateWithParent viewStateWithParent2 = navNode2.parentState;
                if (viewStateWithParent2 == null || viewStateWithParent2.key.id != navNode2.valueHolder.value) {
                    return null;
                }
                return viewStateWithParent2;
            case 22:
                NavNode navNode3 = (NavNode) obj;
                navNode3.getClass();
                return navNode3.valueHolder.value;
            case 23:
                ((CoroutineScopeHolder) obj).getClass();
                return new ControllerViewModel();
            case 24:
                Context context3 = (Context) obj;
                context3.getClass();
                // Same result as cases 0 and 19: one unwrapped layer, or null.
                ContextWrapper contextWrapper = context3 instanceof ContextWrapper ? (ContextWrapper) context3 : null;
                if (contextWrapper != null) {
                    return contextWrapper.getBaseContext();
                }
                return null;
            case 25:
                Context context4 = (Context) obj;
                context4.getClass();
                // Does not unwrap. A wrapper around an Activity gives null here, so callers must
                // step through base contexts themselves.
                return context4 instanceof Activity ? (Activity) context4 : null;
            case 26:
                NavNode navNode4 = (NavNode) obj;
                navNode4.getClass();
                return navNode4.parentState;
            case 27:
                NavNode navNode5 = (NavNode) obj;
                navNode5.getClass();
                if (navNode5 instanceof ViewStateWithParent) {
                    ViewStateWithParent viewStateWithParent3 = (ViewStateWithParent) navNode5;
                    // Only nodes that are ViewStateWithParent are searched, using their own key
                    // id. Any other node gives null.
                    return viewStateWithParent3.findByKey(viewStateWithParent3.key.id);
                }
                return null;
            case 28:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                // At the top of a hierarchy the parent is a ViewParent that is not a View, or
                // null. Both give null here.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                View view2 = (View) obj;
                view2.getClass();
                // The tag may hold the controller directly or through a WeakReference. The weak
                // form returns null once the controller has been collected.
                Object tag = view2.getTag(com.soccer.football.livescores.news.R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavigationController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavigationController) {
                    return (NavigationController) tag;
                }
                return null;
        }
    }
}
