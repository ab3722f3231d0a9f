/*
 * Defaults for links: an enabled flag that is true, and a link-target helper defaulting to the
 * first declared constant.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object VisibilityDefaults {

    @JvmField val enabledDefault = Expression.constant(true)
    @JvmField val typeHelper = TypeHelper.from(LinkTarget.values().first(), TemplateValidators.linkTargetCheck)
}
