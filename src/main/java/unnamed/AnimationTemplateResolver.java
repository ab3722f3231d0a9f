/*
 * Builds an AnimationEntity by resolving each field of an AnimationTemplate2 against a JSON
 * object, one key at a time, through JsonFieldResolver. Action lists and the repeat count go
 * through the resolver and parser pairs held by the TemplateProvider. Scalar fields go through
 * type helpers, converters and validators from TransitionDefaults and TypeHelpersKt. The generic
 * resolve method only casts and delegates, so callers through TemplateResolver take the same path.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves animation templates into {@link AnimationEntity} objects.
 */
public final class AnimationTemplateResolver implements TemplateResolver {

    /**
     * Supplies the nested resolvers and parsers for the two action lists and the repeat count, and
     * is reused for every template this instance resolves.
     */
    public final TemplateProvider provider;

    public AnimationTemplateResolver(TemplateProvider provider) {
        this.provider = provider;
    }

    public final AnimationEntity resolveAnimation(ParsingContext context, AnimationTemplate2 template, JSONObject data) throws JSONException {
        TemplateProvider provider = this.provider;

        // cancel_actions and end_actions get no default here, unlike direction, interpolator,
        // repeat_count and start_delay.
        List cancelActions = JsonFieldResolver.resolveOptionalList(context, template.cancelActions, data, "cancel_actions",
                provider.actionTemplateResolver, provider.actionEntityParser);

        Expression defaultDirection = TransitionDefaults.defaultEasing;
        Expression direction = JsonFieldResolver.resolveOptionalExpression(context, template.direction, data, "direction",
                TransitionDefaults.directionTypeHelper, RepeatMode.TO_STRING, defaultDirection);
        // The optional resolver is handed a default, yet its result is still checked, so the
        // entity never receives a null direction; interpolator and start_delay repeat this
        // pattern.
        if (direction == null) {
            direction = defaultDirection;
        }

        TypeHelper intTypeHelper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 numberToInt = ParsingConvertersKt.NUMBER_TO_INT;
        // duration, end_value, id and variable_name go through the non-optional resolver calls
        // with no fallback.
        Expression duration = JsonFieldResolver.resolveExpression(context, template.duration, data, "duration",
                intTypeHelper, numberToInt, TransitionDefaults.easingValidator);

        List endActions = JsonFieldResolver.resolveOptionalList(context, template.endActions, data, "end_actions",
                provider.actionTemplateResolver, provider.actionEntityParser);

        // end_value and start_value are both read under the color type helper and converted from
        // strings by STRING_TO_COLOR_INT.
        TypeHelper colorTypeHelper = TypeHelpersKt.TYPE_HELPER_COLOR;
        Function1 stringToColor = ParsingConvertersKt.STRING_TO_COLOR_INT;
        Expression endValue = JsonFieldResolver.resolveExpression(context, template.endValue, data, "end_value",
                colorTypeHelper, stringToColor);

        String id = (String) JsonFieldResolver.resolve(context, template.id, data, "id");

        Expression defaultInterpolator = TransitionDefaults.defaultInterpolation;
        Expression interpolator = JsonFieldResolver.resolveOptionalExpression(context, template.interpolator, data, "interpolator",
                TransitionDefaults.interpolationTypeHelper, EaseType.TO_STRING, defaultInterpolator);
        if (interpolator == null) {
            interpolator = defaultInterpolator;
        }

        RepeatCount repeatCount = (RepeatCount) JsonFieldResolver.resolveOptional(context, template.repeatCount, data, "repeat_count",
                provider.repeatCountTemplateResolver, provider.repeatCountEntityParser);
        // A null repeat_count falls back to the shared defaultRepeatCount instance rather than a
        // new object.
        if (repeatCount == null) {
            repeatCount = TransitionDefaults.defaultRepeatCount;
        }

        Expression defaultStartDelay = TransitionDefaults.defaultStartOffset;
        // start_delay reuses the int helper and NUMBER_TO_INT converter from duration but checks
        // values with durationValidator.
        Expression startDelay = JsonFieldResolver.resolveOptionalExpression(context, template.startDelay, data, "start_delay",
                intTypeHelper, numberToInt, TransitionDefaults.durationValidator, defaultStartDelay);
        if (startDelay == null) {
            startDelay = defaultStartDelay;
        }

        // start_value gets neither a default nor a null fallback.
        Expression startValue = JsonFieldResolver.resolveOptionalExpression(context, template.startValue, data, "start_value",
                colorTypeHelper, stringToColor);

        String variableName = (String) JsonFieldResolver.resolve(context, template.variableName, data, "variable_name");

        // Arguments follow the JSON keys in alphabetical order; several are plain Expressions, so
        // swapping two of them would still compile.
        return new AnimationEntity(cancelActions, direction, duration, endActions, endValue, id, interpolator,
                repeatCount, startDelay, startValue, variableName);
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The casts throw ClassCastException if the template is not an AnimationTemplate2 or the
        // data is not a JSONObject.
        return resolveAnimation(context, (AnimationTemplate2) entityTemplate, (JSONObject) obj);
    }
}
