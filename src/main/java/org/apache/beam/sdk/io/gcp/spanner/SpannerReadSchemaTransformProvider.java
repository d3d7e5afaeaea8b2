/*
 * Defines an immutable value type for the settings of a Spanner read. The type is built through an
 * abstract builder whose implementation is the generated AutoValue_ class. Callers chain setters
 * and call build() once the required instance and database ids are set.
 */
package org.apache.beam.sdk.io.gcp.spanner;

import java.util.List;

import javax.annotation.Nullable;

/** Holds the configuration of a read from a Cloud Spanner database. */
public class SpannerReadSchemaTransformProvider {

  /**
   * Configuration of a read: either a table with its columns (and optionally an index) or a query.
   * instanceId and databaseId are required; the other fields may be null.
   */
  public abstract static class SpannerReadSchemaTransformConfiguration {

    /** Returns a new, empty builder. */
    public static Builder builder() {
      // Each call returns a fresh builder, so reads configured from separate calls share no state.
      return new AutoValue_SpannerReadSchemaTransformProvider_SpannerReadSchemaTransformConfiguration
          .Builder();
    }

    public abstract String getInstanceId();

    public abstract String getDatabaseId();

    @Nullable
    public abstract String getProjectId();

    @Nullable
    public abstract String getTableId();

    @Nullable
    public abstract String getQuery();

    @Nullable
    public abstract List<String> getColumns();

    @Nullable
    public abstract String getIndex();

    /**
     * Boxed Boolean so that null can mean "not set", distinct from false.
     */
    @Nullable
    public abstract Boolean getBatching();

    /** Builder for {@link SpannerReadSchemaTransformConfiguration}. */
    public abstract static class Builder {
      public abstract Builder setInstanceId(String instanceId);

      public abstract Builder setDatabaseId(String databaseId);

      public abstract Builder setProjectId(String projectId);

      public abstract Builder setTableId(String tableId);

      public abstract Builder setQuery(String query);

      public abstract Builder setColumns(List<String> columns);

      public abstract Builder setIndex(String index);

      public abstract Builder setBatching(Boolean batching);

      public abstract SpannerReadSchemaTransformConfiguration build();
    }
  }
}
