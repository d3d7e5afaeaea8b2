// Stand-in for the schema library's SchemaFieldDescription annotation, which this project does not
// depend on. It only carries a field's description at run time so that schema tools can read it.
package org.apache.beam.sdk.schemas.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The description of a schema field, read at run time from the getter it annotates. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SchemaFieldDescription {
  String value();
}
