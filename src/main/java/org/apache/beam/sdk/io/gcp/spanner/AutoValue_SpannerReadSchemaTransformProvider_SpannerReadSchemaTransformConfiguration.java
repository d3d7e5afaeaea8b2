/*
 * Holds one set of settings for reading from Cloud Spanner as a value object with final fields. A
 * caller fills a Builder through chained setters, and build() checks that instanceId and
 * databaseId are present before passing all eight values to the private constructor. The getters
 * return the stored values unchanged, and equals, hashCode and toString cover every field.
 * Optional fields may be null throughout, and equality and hashing treat two nulls as matching.
 */
package org.apache.beam.sdk.io.gcp.spanner;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.beam.sdk.schemas.annotations.SchemaFieldDescription;

/**
 * Concrete value class for the abstract configuration type; its private constructor is called in
 * this file only from Builder.build(), so every instance has passed the required-field check.
 */
final class AutoValue_SpannerReadSchemaTransformProvider_SpannerReadSchemaTransformConfiguration
    extends SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration {

  private final String instanceId;

  private final String databaseId;

  private final String projectId;

  private final String tableId;

  private final String query;

  /**
   * The list reference is kept as given, with no copy, so later changes a caller makes to that
   * list show up in getColumns, equals and hashCode.
   */
  private final List<String> columns;

  private final String index;

  private final Boolean batching;

  /**
   * Performs no null checks of its own; non-null instanceId and databaseId are guaranteed only
   * because build() rejects their absence first.
   */
  private AutoValue_SpannerReadSchemaTransformProvider_SpannerReadSchemaTransformConfiguration(
      String instanceId,
      String databaseId,
      @Nullable String projectId,
      @Nullable String tableId,
      @Nullable String query,
      @Nullable List<String> columns,
      @Nullable String index,
      @Nullable Boolean batching) {
    this.instanceId = instanceId;
    this.databaseId = databaseId;
    this.projectId = projectId;
    this.tableId = tableId;
    this.query = query;
    this.columns = columns;
    this.index = index;
    this.batching = batching;
  }

  @SchemaFieldDescription("Specifies the Cloud Spanner instance.")
  @Override
  public String getInstanceId() {
    return instanceId;
  }

  @SchemaFieldDescription("Specifies the Cloud Spanner database.")
  @Override
  public String getDatabaseId() {
    return databaseId;
  }

  @SchemaFieldDescription("Specifies the GCP project ID.")
  @Nullable
  @Override
  public String getProjectId() {
    return projectId;
  }

  @SchemaFieldDescription("Specifies the Cloud Spanner table.")
  @Nullable
  @Override
  public String getTableId() {
    return tableId;
  }

  @SchemaFieldDescription("Specifies the SQL query to execute.")
  @Nullable
  @Override
  public String getQuery() {
    return query;
  }

  @SchemaFieldDescription(
      "Specifies the columns to read from the table. This parameter is required when table is specified.")
  @Nullable
  @Override
  public List<String> getColumns() {
    return columns;
  }

  @SchemaFieldDescription(
      "Specifies the Index to read from. This parameter can only be specified when using table.")
  @Nullable
  @Override
  public String getIndex() {
    return index;
  }

  @SchemaFieldDescription(
      "Set to false to disable batching. Useful when using a query that is not compatible with the PartitionQuery API. Defaults to true.")
  @Nullable
  @Override
  public Boolean getBatching() {
    return batching;
  }

  @Override
  public String toString() {
    // String concatenation prints unset fields as the text null, e.g. projectId=null, so every
    // field name appears even when empty.
    return "SpannerReadSchemaTransformConfiguration{"
        + "instanceId="
        + instanceId
        + ", "
        + "databaseId="
        + databaseId
        + ", "
        + "projectId="
        + projectId
        + ", "
        + "tableId="
        + tableId
        + ", "
        + "query="
        + query
        + ", "
        + "columns="
        + columns
        + ", "
        + "index="
        + index
        + ", "
        + "batching="
        + batching
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract type rather than this class, so any implementation whose getters
    // return matching values counts as equal.
    if (o instanceof SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration) {
      SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration that =
          (SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration) o;
      // instanceId and databaseId are dereferenced directly because build() guarantees both are
      // non-null; each optional field matches when both sides are null or when equals holds.
      return this.instanceId.equals(that.getInstanceId())
          && this.databaseId.equals(that.getDatabaseId())
          && (this.projectId == null
              ? that.getProjectId() == null
              : this.projectId.equals(that.getProjectId()))
          && (this.tableId == null
              ? that.getTableId() == null
              : this.tableId.equals(that.getTableId()))
          && (this.query == null ? that.getQuery() == null : this.query.equals(that.getQuery()))
          && (this.columns == null
              ? that.getColumns() == null
              : this.columns.equals(that.getColumns()))
          && (this.index == null ? that.getIndex() == null : this.index.equals(that.getIndex()))
          && (this.batching == null
              ? that.getBatching() == null
              : this.batching.equals(that.getBatching()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // affects the result and int overflow simply wraps. A null field contributes 0, e.g. the step
    // for a null projectId leaves h as just the product. Equal objects get equal hashes because
    // the same fields are used as in equals.
    int h = 1;
    h *= 1000003;
    h ^= this.instanceId.hashCode();
    h *= 1000003;
    h ^= this.databaseId.hashCode();
    h *= 1000003;
    h ^= (projectId == null) ? 0 : this.projectId.hashCode();
    h *= 1000003;
    h ^= (tableId == null) ? 0 : this.tableId.hashCode();
    h *= 1000003;
    h ^= (query == null) ? 0 : this.query.hashCode();
    h *= 1000003;
    h ^= (columns == null) ? 0 : this.columns.hashCode();
    h *= 1000003;
    h ^= (index == null) ? 0 : this.index.hashCode();
    h *= 1000003;
    h ^= (batching == null) ? 0 : this.batching.hashCode();
    return h;
  }

  /**
   * Mutable collector whose fields all start null; each setter returns this for chaining, and
   * build() may be called more than once.
   */
  static final class Builder
      extends SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder {
    private String instanceId;
    private String databaseId;
    private String projectId;
    private String tableId;
    private String query;
    private List<String> columns;
    private String index;
    private Boolean batching;

    Builder() {}

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setInstanceId(String instanceId) {
      // Null is rejected at once with a NullPointerException, so a required field cannot be
      // cleared back to null once it has been set.
      if (instanceId == null) {
        throw new NullPointerException("Null instanceId");
      }
      this.instanceId = instanceId;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setDatabaseId(String databaseId) {
      if (databaseId == null) {
        throw new NullPointerException("Null databaseId");
      }
      this.databaseId = databaseId;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setProjectId(String projectId) {
      // Optional setters accept null, which clears any value set earlier.
      this.projectId = projectId;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setTableId(String tableId) {
      this.tableId = tableId;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setQuery(String query) {
      this.query = query;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setColumns(List<String> columns) {
      this.columns = columns;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setIndex(String index) {
      this.index = index;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration.Builder
        setBatching(Boolean batching) {
      this.batching = batching;
      return this;
    }

    @Override
    public SpannerReadSchemaTransformProvider.SpannerReadSchemaTransformConfiguration build() {
      // Both required fields are checked before throwing, so the message lists every missing one.
      // For example, with neither set it reads "Missing required properties: instanceId
      // databaseId".
      if (this.instanceId == null || this.databaseId == null) {
        StringBuilder missing = new StringBuilder();
        if (this.instanceId == null) {
          missing.append(" instanceId");
        }
        if (this.databaseId == null) {
          missing.append(" databaseId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Later setter calls on this builder do not affect the returned instance, because they
      // replace builder fields, but the columns list itself is shared with it.
      return new AutoValue_SpannerReadSchemaTransformProvider_SpannerReadSchemaTransformConfiguration(
          this.instanceId,
          this.databaseId,
          this.projectId,
          this.tableId,
          this.query,
          this.columns,
          this.index,
          this.batching);
    }
  }
}
