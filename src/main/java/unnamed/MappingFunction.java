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
import com.example.footballlovers2.models.search.Search;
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
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // Rows come back newest first by searchTime. The statement is closed in finally
                // even when reading a row throws.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Search order by searchTime DESC");
                try {
                    // Column positions are looked up by name once before the loop, so the table's
                    // column order does not matter.
                    int searchIdIndex = StatementUtil.getColumnIndex(statement, "searchId");
                    int idIndex = StatementUtil.getColumnIndex(statement, "Id");
                    int nameIndex = StatementUtil.getColumnIndex(statement, "Name");
                    int logoIndex = StatementUtil.getColumnIndex(statement, "Logo");
                    int countryIdIndex = StatementUtil.getColumnIndex(statement, "CountryId");
                    int seasonIdIndex = StatementUtil.getColumnIndex(statement, "seasonId");
                    int classifierIndex = StatementUtil.getColumnIndex(statement, "classifier");
                    int searchTimeIndex = StatementUtil.getColumnIndex(statement, "searchTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Only searchId is nullable here. Integer columns are read as long and
                        // narrowed to int, so 4294967297 would become 1, while searchTime stays a
                        // full long.
                        Integer searchId = statement.isNull(searchIdIndex) ? null : Integer.valueOf((int) statement.getLong(searchIdIndex));
                        arrayList.add(new Search(searchId, (int) statement.getLong(idIndex), statement.getText(nameIndex), statement.getText(logoIndex), (int) statement.getLong(countryIdIndex), (int) statement.getLong(seasonIdIndex), (int) statement.getLong(classifierIndex), statement.getLong(searchTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            case 4:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                connection2.getClass();
                SQLiteStatement statement2 = connection2.prepare("SELECT * FROM Favorite");
                try {
                    int keyIndex = StatementUtil.getColumnIndex(statement2, "key");
                    int favoriteIdIndex = StatementUtil.getColumnIndex(statement2, "id");
                    int favoriteClassifierIndex = StatementUtil.getColumnIndex(statement2, "classifier");
                    int favoriteNameIndex = StatementUtil.getColumnIndex(statement2, "name");
                    int shortCodeIndex = StatementUtil.getColumnIndex(statement2, "shortCode");
                    int twitterIndex = StatementUtil.getColumnIndex(statement2, "twitter");
                    int favoriteLogoIndex = StatementUtil.getColumnIndex(statement2, "logo");
                    int typeIndex = StatementUtil.getColumnIndex(statement2, "type");
                    int favoriteSeasonIdIndex = StatementUtil.getColumnIndex(statement2, "seasonId");
                    int seasonNameIndex = StatementUtil.getColumnIndex(statement2, "seasonName");
                    int favoriteCountryIdIndex = StatementUtil.getColumnIndex(statement2, "countryId");
                    int countryNameIndex = StatementUtil.getColumnIndex(statement2, "countryName");
                    int countryLogoIndex = StatementUtil.getColumnIndex(statement2, "countryLogo");
                    int isNotificationIndex = StatementUtil.getColumnIndex(statement2, "isNotification");
                    int favoriteIsAlarmIndex = StatementUtil.getColumnIndex(statement2, "isAlarm");
                    int leagueIdIndex = StatementUtil.getColumnIndex(statement2, "leagueId");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        // Boolean flags are stored as integers, and any nonzero value is true (2
                        // gives true). Every column except id and classifier maps a SQL NULL to
                        // null.
                        arrayList2.add(new AlarmItem(statement2.isNull(keyIndex) ? null : Integer.valueOf((int) statement2.getLong(keyIndex)), (int) statement2.getLong(favoriteIdIndex), (int) statement2.getLong(favoriteClassifierIndex), statement2.isNull(favoriteNameIndex) ? null : statement2.getText(favoriteNameIndex), statement2.isNull(shortCodeIndex) ? null : statement2.getText(shortCodeIndex), statement2.isNull(twitterIndex) ? null : statement2.getText(twitterIndex), statement2.isNull(favoriteLogoIndex) ? null : statement2.getText(favoriteLogoIndex), statement2.isNull(typeIndex) ? null : statement2.getText(typeIndex), statement2.isNull(favoriteSeasonIdIndex) ? null : Integer.valueOf((int) statement2.getLong(favoriteSeasonIdIndex)), statement2.isNull(seasonNameIndex) ? null : statement2.getText(seasonNameIndex), statement2.isNull(favoriteCountryIdIndex) ? null : Integer.valueOf((int) statement2.getLong(favoriteCountryIdIndex)), statement2.isNull(countryNameIndex) ? null : statement2.getText(countryNameIndex), statement2.isNull(countryLogoIndex) ? null : statement2.getText(countryLogoIndex), statement2.isNull(isNotificationIndex) ? null : Boolean.valueOf(((int) statement2.getLong(isNotificationIndex)) != 0), statement2.isNull(favoriteIsAlarmIndex) ? null : Boolean.valueOf(((int) statement2.getLong(favoriteIsAlarmIndex)) != 0), statement2.isNull(leagueIdIndex) ? null : Integer.valueOf((int) statement2.getLong(leagueIdIndex))));
                    }
                    return arrayList2;
                } finally {
                    statement2.close();
                }
            case 5:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                connection3.getClass();
                SQLiteStatement statement3 = connection3.prepare("SELECT * FROM Alarm");
                try {
                    int fixtureIdIndex = StatementUtil.getColumnIndex(statement3, "fixtureId");
                    int teamOrLeagueIdIndex = StatementUtil.getColumnIndex(statement3, "teamOrLeagueId");
                    int alarmNameIndex = StatementUtil.getColumnIndex(statement3, "name");
                    int alarmTimeIndex = StatementUtil.getColumnIndex(statement3, "alarmTime");
                    int localTeamIdIndex = StatementUtil.getColumnIndex(statement3, "localTeamId");
                    int visitorTeamIdIndex = StatementUtil.getColumnIndex(statement3, "visitorTeamId");
                    int localTeamLogoIndex = StatementUtil.getColumnIndex(statement3, "localTeamLogo");
                    int visitorTeamLogoIndex = StatementUtil.getColumnIndex(statement3, "visitorTeamLogo");
                    int localTeamNameIndex = StatementUtil.getColumnIndex(statement3, "localTeamName");
                    int visitorTeamNameIndex = StatementUtil.getColumnIndex(statement3, "visitorTeamName");
                    int alarmDetailsIndex = StatementUtil.getColumnIndex(statement3, "alarmDetails");
                    int isAlarmIndex = StatementUtil.getColumnIndex(statement3, "isAlarm");
                    int alarmIdIndex = StatementUtil.getColumnIndex(statement3, "alarmId");
                    int fixtureIdDetailIndex = StatementUtil.getColumnIndex(statement3, "fixtureIdDetail");
                    int isOnTimeIndex = StatementUtil.getColumnIndex(statement3, "isOnTime");
                    int isForAnyCupIndex = StatementUtil.getColumnIndex(statement3, "isForAnyCup");
                    int leagueLogoIndex = StatementUtil.getColumnIndex(statement3, "leagueLogo");
                    ArrayList arrayList3 = new ArrayList();
                    while (statement3.step()) {
                        // fixtureId, alarmId, isOnTime and isForAnyCup are read without a null
                        // check. isOnTime is passed on as an int, and isForAnyCup becomes a plain
                        // boolean.
                        arrayList3.add(new FixtureItem((int) statement3.getLong(fixtureIdIndex), statement3.isNull(teamOrLeagueIdIndex) ? null : Integer.valueOf((int) statement3.getLong(teamOrLeagueIdIndex)), statement3.isNull(alarmNameIndex) ? null : statement3.getText(alarmNameIndex), statement3.isNull(alarmTimeIndex) ? null : statement3.getText(alarmTimeIndex), statement3.isNull(localTeamIdIndex) ? null : Integer.valueOf((int) statement3.getLong(localTeamIdIndex)), statement3.isNull(visitorTeamIdIndex) ? null : Integer.valueOf((int) statement3.getLong(visitorTeamIdIndex)), statement3.isNull(localTeamLogoIndex) ? null : statement3.getText(localTeamLogoIndex), statement3.isNull(visitorTeamLogoIndex) ? null : statement3.getText(visitorTeamLogoIndex), statement3.isNull(localTeamNameIndex) ? null : statement3.getText(localTeamNameIndex), statement3.isNull(visitorTeamNameIndex) ? null : statement3.getText(visitorTeamNameIndex), statement3.isNull(alarmDetailsIndex) ? null : statement3.getText(alarmDetailsIndex), statement3.isNull(isAlarmIndex) ? null : Boolean.valueOf(((int) statement3.getLong(isAlarmIndex)) != 0), (int) statement3.getLong(alarmIdIndex), statement3.isNull(fixtureIdDetailIndex) ? null : Integer.valueOf((int) statement3.getLong(fixtureIdDetailIndex)), (int) statement3.getLong(isOnTimeIndex), ((int) statement3.getLong(isForAnyCupIndex)) != 0, statement3.isNull(leagueLogoIndex) ? null : statement3.getText(leagueLogoIndex)));
                    }
                    return arrayList3;
                } finally {
                    statement3.close();
                }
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
