/*
 * Declares a runtime-visible parameter annotation with an optional value, empty by default, and an
 * optional encoding, binary by default.
 */
package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {

  String value() default "";

  String encoding() default "binary";
}
