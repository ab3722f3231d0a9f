/*
 * Converts a state element template between a JSON object and a StateTemplate with the Div parsing
 * helpers, taking every nested parser from the shared ComponentHolder2. parse reads each key into
 * a local, falling back to a StateDefaults value for action animation, alpha, the two boolean
 * flags, height, width, transition selector and visibility, then passes all of them to the
 * StateTemplate constructor. toJson walks the same keys in the same order, writing each field back
 * with the matching parser or converter and adding a fixed type key. deserialize and serialize are
 * the untyped interface entry points and only cast and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both directions with one instance; its only state is the final holder, and parse keeps
 * everything else in locals.
 */
public final class StateTemplateSerializer implements Serializer, Deserializer {
    /**
     * Source of every nested parser; parse and toJson read the same fields, so a parser changed
     * here changes both directions.
     */
    public final ComponentHolder2 templates;

    /**
     * The holder must not be null: parse and toJson dereference it on their first field access and
     * would throw NullPointerException.
     */
    public StateTemplateSerializer(ComponentHolder2 templates) {
        this.templates = templates;
    }

    /**
     * Each key is read independently; where a read yields null and no default is applied below,
     * the field is stored as null.
     */
    public final StateTemplate parse(ParsingContext context, JSONObject data) throws JSONException {
        ComponentHolder2 templates = this.templates;
        // These four parsers are hoisted because each serves two keys: visibility_action and
        // visibility_actions, transition_in and transition_out, margins and paddings, height and
        // width.
        AlarmConfig visibilityActionParser = templates.visibilityActionParser;
        AlarmConfig transitionParser = templates.transitionParser;
        AlarmConfig edgeInsetsParser = templates.edgeInsetsParser;
        AlarmConfig sizeParser = templates.sizeParser;
        // accessibility has no default, so a null read is stored as null.
        AccessibilityTemplate accessibility = (AccessibilityTemplate) JsonPropertyParser.readOptional(context, data, "accessibility", templates.accessibilityParser);
        // One action parser serves the single action key and eight action lists, from actions
        // through selected_actions.
        AlarmConfig actionParser = templates.actionParser;
        ActionTemplate actionTemplate = (ActionTemplate) JsonPropertyParser.readOptional(context, data, "action", actionParser);
        AnimationTemplate readAnimation = (AnimationTemplate) JsonPropertyParser.readOptional(context, data, "action_animation", templates.actionAnimationParser);
        // A null read is replaced by ACTION_ANIMATION_DEFAULT_VALUE, so the action animation
        // argument passed on is that default rather than null.
        AnimationTemplate actionAnimation = readAnimation == null ? StateDefaults.ACTION_ANIMATION_DEFAULT_VALUE : readAnimation;
        List readOptionalList = JsonPropertyParser.readOptionalList(context, data, "actions", actionParser);
        // Alignments are enum expressions converted from strings through FROM_STRING, with no
        // default value supplied.
        Expression readOptionalExpression = JsonExpressionParser.readOptionalExpression(context, data, "alignment_horizontal", StateDefaults.TYPE_HELPER_ALIGNMENT_HORIZONTAL, AlignmentHorizontal.FROM_STRING);
        Expression readOptionalExpression2 = JsonExpressionParser.readOptionalExpression(context, data, "alignment_vertical", StateDefaults.TYPE_HELPER_ALIGNMENT_VERTICAL, AlignmentVertical.FROM_STRING);
        TypeHelper TYPE_HELPER_DOUBLE = TypeHelpersKt.TYPE_HELPER_DOUBLE;
        Function1 NUMBER_TO_DOUBLE = ParsingConvertersKt.NUMBER_TO_DOUBLE;
        ValidatorHolder ALPHA_VALIDATOR = StateDefaults.ALPHA_VALIDATOR;
        Expression ALPHA_DEFAULT_VALUE = StateDefaults.ALPHA_DEFAULT_VALUE;
        // Alpha is read as a double through NUMBER_TO_DOUBLE and checked by ALPHA_VALIDATOR; the
        // default is passed to the call and applied again on the next line if the call still
        // returns null. Example: JSON without an alpha key yields opacity = ALPHA_DEFAULT_VALUE.
        Expression readOptionalExpression3 = JsonExpressionParser.readOptionalExpression(context, data, "alpha", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE, ALPHA_VALIDATOR, ALPHA_DEFAULT_VALUE);
        Expression opacity = readOptionalExpression3 != null ? readOptionalExpression3 : ALPHA_DEFAULT_VALUE;
        List readOptionalList2 = JsonPropertyParser.readOptionalList(context, data, "animators", templates.animatorParser);
        List readOptionalList3 = JsonPropertyParser.readOptionalList(context, data, "background", templates.backgroundParser);
        BorderTemplate border = (BorderTemplate) JsonPropertyParser.readOptional(context, data, "border", templates.borderParser);
        // The boolean type helper and ANY_TO_BOOLEAN are shared by capture_focus_on_action and
        // clip_to_bounds, each with its own default and the same two-step fallback as alpha.
        TypeHelper TYPE_HELPER_BOOLEAN = TypeHelpersKt.TYPE_HELPER_BOOLEAN;
        Function1 ANY_TO_BOOLEAN = ParsingConvertersKt.ANY_TO_BOOLEAN;
        Expression CAPTURE_FOCUS_ON_ACTION_DEFAULT_VALUE = StateDefaults.CAPTURE_FOCUS_ON_ACTION_DEFAULT_VALUE;
        Expression readOptionalExpression4 = JsonExpressionParser.readOptionalExpression(context, data, "capture_focus_on_action", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, CAPTURE_FOCUS_ON_ACTION_DEFAULT_VALUE);
        Expression readOptionalExpression5 = readOptionalExpression4 == null ? CAPTURE_FOCUS_ON_ACTION_DEFAULT_VALUE : readOptionalExpression4;
        Expression CLIP_TO_BOUNDS_DEFAULT_VALUE = StateDefaults.CLIP_TO_BOUNDS_DEFAULT_VALUE;
        Expression readOptionalExpression6 = JsonExpressionParser.readOptionalExpression(context, data, "clip_to_bounds", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, CLIP_TO_BOUNDS_DEFAULT_VALUE);
        Expression readOptionalExpression7 = readOptionalExpression6 == null ? CLIP_TO_BOUNDS_DEFAULT_VALUE : readOptionalExpression6;
        // The int helper and NUMBER_TO_INT are reused for row_span; both spans have validators but
        // no default, unlike the other numeric and boolean expressions here.
        TypeHelper TYPE_HELPER_INT = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 NUMBER_TO_INT = ParsingConvertersKt.NUMBER_TO_INT;
        Expression readOptionalExpression8 = JsonExpressionParser.readOptionalExpression(context, data, "column_span", TYPE_HELPER_INT, NUMBER_TO_INT, StateDefaults.COLUMN_SPAN_VALIDATOR);
        TypeHelper<String> TYPE_HELPER_STRING = TypeHelpersKt.TYPE_HELPER_STRING;
        // A string expression needs only the type helper and no converter; reuse_id below is read
        // the same way.
        Expression readOptionalExpression9 = JsonExpressionParser.readOptionalExpression(context, data, "default_state_id", TYPE_HELPER_STRING);
        List readOptionalList4 = JsonPropertyParser.readOptionalList(context, data, "disappear_actions", templates.disappearActionParser);
        // div_id is a plain string, not an expression, read without any parser; id and
        // state_id_variable follow the same pattern.
        String divId = (String) JsonPropertyParser.readOptional(context, data, "div_id");
        List readOptionalList5 = JsonPropertyParser.readOptionalList(context, data, "doubletap_actions", actionParser);
        List readOptionalList6 = JsonPropertyParser.readOptionalList(context, data, "extensions", templates.extensionParser);
        FocusTemplate focus = (FocusTemplate) JsonPropertyParser.readOptional(context, data, "focus", templates.focusParser);
        List readOptionalList7 = JsonPropertyParser.readOptionalList(context, data, "functions", templates.functionParser);
        SizeTemplate readHeight = (SizeTemplate) JsonPropertyParser.readOptional(context, data, "height", sizeParser);
        // Height falls back to HEIGHT_DEFAULT_VALUE when the read yields null; width below does
        // the same with WIDTH_DEFAULT_VALUE.
        SizeTemplate height = readHeight == null ? StateDefaults.HEIGHT_DEFAULT_VALUE : readHeight;
        List readOptionalList8 = JsonPropertyParser.readOptionalList(context, data, "hover_end_actions", actionParser);
        List readOptionalList9 = JsonPropertyParser.readOptionalList(context, data, "hover_start_actions", actionParser);
        String id = (String) JsonPropertyParser.readOptional(context, data, "id");
        LayoutProviderTemplate layoutProvider = (LayoutProviderTemplate) JsonPropertyParser.readOptional(context, data, "layout_provider", templates.layoutProviderParser);
        List readOptionalList10 = JsonPropertyParser.readOptionalList(context, data, "longtap_actions", actionParser);
        // Margins and paddings share one edge insets parser and have no default.
        EdgeInsets margin = (EdgeInsets) JsonPropertyParser.readOptional(context, data, "margins", edgeInsetsParser);
        EdgeInsets padding = (EdgeInsets) JsonPropertyParser.readOptional(context, data, "paddings", edgeInsetsParser);
        List readOptionalList11 = JsonPropertyParser.readOptionalList(context, data, "press_end_actions", actionParser);
        List readOptionalList12 = JsonPropertyParser.readOptionalList(context, data, "press_start_actions", actionParser);
        Expression reuseId = JsonExpressionParser.readOptionalExpression(context, data, "reuse_id", TYPE_HELPER_STRING);
        Expression rowSpan = JsonExpressionParser.readOptionalExpression(context, data, "row_span", TYPE_HELPER_INT, NUMBER_TO_INT, StateDefaults.ROW_SPAN_VALIDATOR);
        List selectedActions = JsonPropertyParser.readOptionalList(context, data, "selected_actions", actionParser);
        String stateIdVariable = (String) JsonPropertyParser.readOptional(context, data, "state_id_variable");
        // Unlike every other list in this method, states is read with readList rather than
        // readOptionalList and checked by STATES_VALIDATOR, through the state item parser.
        List states = JsonPropertyParser.readList(context, data, "states", templates.stateItemParser, StateDefaults.STATES_VALIDATOR);
        List readOptionalList15 = JsonPropertyParser.readOptionalList(context, data, "tooltips", templates.tooltipParser);
        TransformTemplate transform = (TransformTemplate) JsonPropertyParser.readOptional(context, data, "transform", templates.transformParser);
        TypeHelper TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR = StateDefaults.TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR;
        StringConverter TRANSITION_SELECTOR_FROM_STRING = TransitionSelector.FROM_STRING;
        Expression TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE = StateDefaults.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
        // The transition selector is an enum expression with a default, guarded by the same null
        // fallback as alpha.
        Expression readOptionalExpression12 = JsonExpressionParser.readOptionalExpression(context, data, "transition_animation_selector", TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR, TRANSITION_SELECTOR_FROM_STRING, TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE);
        Expression animationSelector = readOptionalExpression12 == null ? TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE : readOptionalExpression12;
        ChangeTransitionTemplate transitionChange = (ChangeTransitionTemplate) JsonPropertyParser.readOptional(context, data, "transition_change", templates.transitionChangeParser);
        // The appearing and disappearing transitions share one parser; transition_change has its
        // own.
        AppearanceTransitionTemplate transitionIn = (AppearanceTransitionTemplate) JsonPropertyParser.readOptional(context, data, "transition_in", transitionParser);
        AppearanceTransitionTemplate transitionOut = (AppearanceTransitionTemplate) JsonPropertyParser.readOptional(context, data, "transition_out", transitionParser);
        // Triggers are a list of enum values converted with TransitionTrigger.FROM_STRING and
        // checked by TRANSITION_TRIGGERS_VALIDATOR.
        List readOptionalList16 = JsonPropertyParser.readOptionalList(context, data, "transition_triggers", TransitionTrigger.FROM_STRING, StateDefaults.TRANSITION_TRIGGERS_VALIDATOR);
        List readOptionalList17 = JsonPropertyParser.readOptionalList(context, data, "variable_triggers", templates.variableTriggerParser);
        List readOptionalList18 = JsonPropertyParser.readOptionalList(context, data, "variables", templates.variableParser);
        TypeHelper TYPE_HELPER_VISIBILITY = StateDefaults.TYPE_HELPER_VISIBILITY;
        StringConverter VISIBILITY_FROM_STRING = Visibility.FROM_STRING;
        Expression VISIBILITY_DEFAULT_VALUE = StateDefaults.VISIBILITY_DEFAULT_VALUE;
        // Visibility follows the same default pattern as the transition selector.
        Expression readOptionalExpression13 = JsonExpressionParser.readOptionalExpression(context, data, "visibility", TYPE_HELPER_VISIBILITY, VISIBILITY_FROM_STRING, VISIBILITY_DEFAULT_VALUE);
        Expression readOptionalExpression14 = readOptionalExpression13 != null ? readOptionalExpression13 : VISIBILITY_DEFAULT_VALUE;
        // One visibility action parser serves both the single visibility_action key and the
        // visibility_actions list.
        VisibilityActionTemplate visibilityAction = (VisibilityActionTemplate) JsonPropertyParser.readOptional(context, data, "visibility_action", visibilityActionParser);
        List readOptionalList19 = JsonPropertyParser.readOptionalList(context, data, "visibility_actions", visibilityActionParser);
        SizeTemplate readWidth = (SizeTemplate) JsonPropertyParser.readOptional(context, data, "width", sizeParser);
        SizeTemplate width = readWidth == null ? StateDefaults.WIDTH_DEFAULT_VALUE : readWidth;
        // Arguments are positional and follow the alphabetical key order; many share the types
        // List and Expression, so swapping two would still compile but store values in the wrong
        // fields.
        return new StateTemplate(accessibility, actionTemplate, actionAnimation, readOptionalList, readOptionalExpression, readOptionalExpression2, opacity, readOptionalList2, readOptionalList3, border, readOptionalExpression5, readOptionalExpression7, readOptionalExpression8, readOptionalExpression9, readOptionalList4, divId, readOptionalList5, readOptionalList6, focus, readOptionalList7, height, readOptionalList8, readOptionalList9, id, layoutProvider, readOptionalList10, margin, padding, readOptionalList11, readOptionalList12, reuseId, rowSpan, selectedActions, stateIdVariable, states, readOptionalList15, transform, animationSelector, transitionChange, transitionIn, transitionOut, readOptionalList16, readOptionalList17, readOptionalList18, readOptionalExpression14, visibilityAction, readOptionalList19, width);
    }

    /**
     * Builds a new JSONObject on each call and writes fields in the same key order parse reads;
     * fields that parse filled with defaults arrive here as those defaults, not as null.
     */
    public final JSONObject toJson(ParsingContext context, StateTemplate value) {
        JSONObject jSONObject = new JSONObject();
        // Each nested object or list is written with the same holder parser that parse used for
        // that key.
        JsonPropertyParser.write(context, jSONObject, "accessibility", value.accessibility, this.templates.accessibilityParser);
        JsonPropertyParser.write(context, jSONObject, "action", value.action, this.templates.actionParser);
        JsonPropertyParser.write(context, jSONObject, "action_animation", value.actionAnimation, this.templates.actionAnimationParser);
        JsonPropertyParser.writeList(context, jSONObject, "actions", value.actions, this.templates.actionParser);
        // Enum expressions are written with TO_STRING, the counterparts of the FROM_STRING
        // converters used in parse.
        JsonExpressionParser.writeExpression(context, jSONObject, "alignment_horizontal", value.alignmentHorizontal, AlignmentHorizontal.TO_STRING);
        JsonExpressionParser.writeExpression(context, jSONObject, "alignment_vertical", value.alignmentVertical, AlignmentVertical.TO_STRING);
        // Double, boolean, int and string expressions are written without a converter, unlike the
        // enum ones.
        JsonExpressionParser.writeExpression(context, jSONObject, "alpha", value.alpha);
        JsonPropertyParser.writeList(context, jSONObject, "animators", value.animators, this.templates.animatorParser);
        JsonPropertyParser.writeList(context, jSONObject, "background", value.background, this.templates.backgroundParser);
        JsonPropertyParser.write(context, jSONObject, "border", value.border, this.templates.borderParser);
        JsonExpressionParser.writeExpression(context, jSONObject, "capture_focus_on_action", value.captureFocusOnAction);
        JsonExpressionParser.writeExpression(context, jSONObject, "clip_to_bounds", value.clipToBounds);
        JsonExpressionParser.writeExpression(context, jSONObject, "column_span", value.columnSpan);
        JsonExpressionParser.writeExpression(context, jSONObject, "default_state_id", value.defaultStateId);
        JsonPropertyParser.writeList(context, jSONObject, "disappear_actions", value.disappearActions, this.templates.disappearActionParser);
        // Plain string fields such as div_id, id and state_id_variable are written without a
        // parser.
        JsonPropertyParser.write(context, jSONObject, "div_id", value.divId);
        JsonPropertyParser.writeList(context, jSONObject, "doubletap_actions", value.doubletapActions, this.templates.actionParser);
        JsonPropertyParser.writeList(context, jSONObject, "extensions", value.extensions, this.templates.extensionParser);
        JsonPropertyParser.write(context, jSONObject, "focus", value.focus, this.templates.focusParser);
        JsonPropertyParser.writeList(context, jSONObject, "functions", value.functions, this.templates.functionParser);
        // Height and the size parser are taken into locals; the parser is reused for width at the
        // end.
        SizeTemplate height = value.height;
        AlarmConfig sizeParser = this.templates.sizeParser;
        JsonPropertyParser.write(context, jSONObject, "height", height, sizeParser);
        JsonPropertyParser.writeList(context, jSONObject, "hover_end_actions", value.hoverEndActions, this.templates.actionParser);
        JsonPropertyParser.writeList(context, jSONObject, "hover_start_actions", value.hoverStartActions, this.templates.actionParser);
        JsonPropertyParser.write(context, jSONObject, "id", value.id);
        JsonPropertyParser.write(context, jSONObject, "layout_provider", value.layoutProvider, this.templates.layoutProviderParser);
        JsonPropertyParser.writeList(context, jSONObject, "longtap_actions", value.longtapActions, this.templates.actionParser);
        JsonPropertyParser.write(context, jSONObject, "margins", value.margins, this.templates.edgeInsetsParser);
        JsonPropertyParser.write(context, jSONObject, "paddings", value.paddings, this.templates.edgeInsetsParser);
        JsonPropertyParser.writeList(context, jSONObject, "press_end_actions", value.pressEndActions, this.templates.actionParser);
        JsonPropertyParser.writeList(context, jSONObject, "press_start_actions", value.pressStartActions, this.templates.actionParser);
        JsonExpressionParser.writeExpression(context, jSONObject, "reuse_id", value.reuseId);
        JsonExpressionParser.writeExpression(context, jSONObject, "row_span", value.rowSpan);
        JsonPropertyParser.writeList(context, jSONObject, "selected_actions", value.selectedActions, this.templates.actionParser);
        JsonPropertyParser.write(context, jSONObject, "state_id_variable", value.stateIdVariable);
        // states is written with writeList like any optional list; no validator is passed here,
        // unlike in parse.
        JsonPropertyParser.writeList(context, jSONObject, "states", value.states, this.templates.stateItemParser);
        JsonPropertyParser.writeList(context, jSONObject, "tooltips", value.tooltips, this.templates.tooltipParser);
        JsonPropertyParser.write(context, jSONObject, "transform", value.transform, this.templates.transformParser);
        JsonExpressionParser.writeExpression(context, jSONObject, "transition_animation_selector", value.transitionAnimationSelector, TransitionSelector.TO_STRING);
        JsonPropertyParser.write(context, jSONObject, "transition_change", value.transitionChange, this.templates.transitionChangeParser);
        JsonPropertyParser.write(context, jSONObject, "transition_in", value.transitionIn, this.templates.transitionParser);
        JsonPropertyParser.write(context, jSONObject, "transition_out", value.transitionOut, this.templates.transitionParser);
        // Triggers are written with TransitionTrigger.TO_STRING, matching the FROM_STRING used in
        // parse.
        JsonPropertyParser.writeList(context, jSONObject, "transition_triggers", value.transitionTriggers, TransitionTrigger.TO_STRING);
        // Adds a constant type key with the value state; it is not a StateTemplate field, and
        // parse never reads it.
        JsonPropertyParser.write(context, jSONObject, "type", "state");
        JsonPropertyParser.writeList(context, jSONObject, "variable_triggers", value.variableTriggers, this.templates.variableTriggerParser);
        JsonPropertyParser.writeList(context, jSONObject, "variables", value.variables, this.templates.variableParser);
        JsonExpressionParser.writeExpression(context, jSONObject, "visibility", value.visibility, Visibility.TO_STRING);
        JsonPropertyParser.write(context, jSONObject, "visibility_action", value.visibilityAction, this.templates.visibilityActionParser);
        JsonPropertyParser.writeList(context, jSONObject, "visibility_actions", value.visibilityActions, this.templates.visibilityActionParser);
        JsonPropertyParser.write(context, jSONObject, "width", value.width, sizeParser);
        return jSONObject;
    }

    /**
     * Casts the untyped input to JSONObject; any other object type makes this throw
     * ClassCastException before parsing starts.
     */
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        return parse(parsingContext, (JSONObject) obj);
    }

    /**
     * Casts to StateTemplate and delegates, throwing ClassCastException for any other type.
     */
    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (StateTemplate) obj);
    }
}
