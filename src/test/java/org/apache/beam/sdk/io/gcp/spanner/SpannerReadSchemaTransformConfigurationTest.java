/*
 * Tests the read configuration's value semantics through its builder: required fields, null
 * checks, copy-on-build, equality, toString layout and run-time field descriptions. A shared
 * helper builds a table read with every field set except query and batching. Each test starts from
 * that helper or from an empty builder.
 */
package org.apache.beam.sdk.io.gcp.spanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.beam.sdk.io.gcp.spanner.SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration;
import org.apache.beam.sdk.schemas.annotations.SchemaFieldDescription;
import org.junit.Test;

public class SpannerReadSchemaTransformConfigurationTest {

  /**
   * Returns the builder unbuilt so that tests can still change it. The column list is a fresh
   * mutable ArrayList on each call.
   */
  private static SpannerReadSchemaTransformConfiguration.Builder tableRead() {
    return SpannerReadSchemaTransformConfiguration.builder()
        .setInstanceId("inst")
        .setDatabaseId("db")
        .setProjectId("proj")
        .setTableId("users")
        .setColumns(new ArrayList<>(Arrays.asList("id", "name")))
        .setIndex("by_name");
  }

  @Test
  public void buildsTableAndQueryReads() {
    SpannerReadSchemaTransformConfiguration.Builder builder = tableRead();
    SpannerReadSchemaTransformConfiguration table = builder.build();
    assertEquals("inst", table.getInstanceId());
    assertEquals("db", table.getDatabaseId());
    assertEquals("proj", table.getProjectId());
    assertEquals("users", table.getTableId());
    assertEquals(Arrays.asList("id", "name"), table.getColumns());
    assertEquals("by_name", table.getIndex());
    assertNull(table.getQuery());
    assertNull(table.getBatching());

    // Reuses the builder after build(). The asserts below check that the earlier table object
    // keeps tableId "users" and a null query, so build() captures the values at that moment.
    SpannerReadSchemaTransformConfiguration query =
        builder.setTableId(null).setQuery("SELECT 1").setBatching(false).build();
    assertNull(query.getTableId());
    assertEquals("SELECT 1", query.getQuery());
    assertEquals(Boolean.FALSE, query.getBatching());
    assertEquals("users", table.getTableId());
    assertNull(table.getQuery());
  }

  @Test
  public void refusesMissingOrNullInstanceAndDatabase() {
    // The message lists missing properties in declaration order, separated by spaces. With neither
    // set, both appear: "instanceId databaseId".
    assertEquals(
        "Missing required properties: instanceId databaseId",
        assertThrows(
                IllegalStateException.class,
                () -> SpannerReadSchemaTransformConfiguration.builder().build())
            .getMessage());
    assertEquals(
        "Missing required properties: databaseId",
        assertThrows(
                IllegalStateException.class,
                () -> SpannerReadSchemaTransformConfiguration.builder().setInstanceId("i").build())
            .getMessage());
    assertEquals(
        "Missing required properties: instanceId",
        assertThrows(
                IllegalStateException.class,
                () -> SpannerReadSchemaTransformConfiguration.builder().setDatabaseId("d").build())
            .getMessage());
    // A null passed to a required setter throws at once, before build() is ever reached.
    assertThrows(
        NullPointerException.class,
        () -> SpannerReadSchemaTransformConfiguration.builder().setInstanceId(null));
    assertThrows(
        NullPointerException.class,
        () -> SpannerReadSchemaTransformConfiguration.builder().setDatabaseId(null));
  }

  @Test
  public void comparesByValue() {
    SpannerReadSchemaTransformConfiguration a = tableRead().build();
    SpannerReadSchemaTransformConfiguration b = tableRead().build();
    assertEquals(a, b);
    assertEquals(b, a);
    assertEquals(a.hashCode(), b.hashCode());

    // Differs from a only in batching (true versus null), so the two unequal checks show that
    // batching takes part in equals in both directions.
    SpannerReadSchemaTransformConfiguration withBatching = tableRead().setBatching(true).build();
    assertNotEquals(a, withBatching);
    assertNotEquals(withBatching, a);
  }

  @Test
  public void describesAllFieldsInOrder() {
    // Fields print in getter declaration order. Null values print as "null", and the column list
    // prints through its own toString as "[id, name]".
    assertEquals(
        "SpannerReadSchemaTransformConfiguration{instanceId=inst, databaseId=db, projectId=proj,"
            + " tableId=users, query=null, columns=[id, name], index=by_name, batching=null}",
        tableRead().build().toString());
  }

  @Test
  public void gettersCarryFieldDescriptionsAtRunTime() throws Exception {
    // getMethod on the built object's class returns the public getter as that class exposes it, so
    // the annotation must be visible on that method at run time.
    Class<?> type = tableRead().build().getClass();
    for (String getter :
        Arrays.asList(
            "getInstanceId", "getDatabaseId", "getProjectId", "getTableId",
            "getQuery", "getColumns", "getIndex", "getBatching")) {
      Method method = type.getMethod(getter);
      SchemaFieldDescription description = method.getAnnotation(SchemaFieldDescription.class);
      assertNotNull(getter, description);
      // An empty description fails just as a missing one does. The getter name labels whichever
      // assertion fails.
      assertFalse(getter, description.value().isEmpty());
    }
  }
}
