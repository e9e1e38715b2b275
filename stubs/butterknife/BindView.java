/*
 * Stand-in for ButterKnife's butterknife.BindView. Its artifact, butterknife-annotations, is left out:
 * the app's hand-written X_ViewBinder classes hold the ids, so its fields carry the annotation
 * without one, which the real annotation (value() required) does not allow.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default 0;
}
