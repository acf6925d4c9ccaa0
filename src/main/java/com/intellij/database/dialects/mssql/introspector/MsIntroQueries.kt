/*
 * Declares the typed query catalogue for introspecting MS SQL Server: one scriptum bound to
 * MsIntroQueries is built first, and every property then asks it for a named script paired with a
 * result layout, giving a ready SqlQuery. Four layout shapes appear: a single row mapped into a
 * struct (rowOf), many rows mapped into a list of structs (listOf), a single scalar (singleOf),
 * and one numeric column collected into a primitive array (columnOfInts, columnOfLongs). The
 * nested classes are the mutable row holders those layouts target, with every field exposed
 * through @JvmField and preset to a default. The nested object L1 adds a second query set whose
 * script names carry an "L1_" prefix; it draws on the same scriptum and declares its own row
 * classes.
 */
package com.intellij.database.dialects.mssql.introspector

import com.intellij.database.dialects.base.introspector.BaseIntrospectionFunctions
import com.intellij.database.remote.jdba.core.Layouts.columnOfInts
import com.intellij.database.remote.jdba.core.Layouts.columnOfLongs
import com.intellij.database.remote.jdba.core.Layouts.listOf
import com.intellij.database.remote.jdba.core.Layouts.rowOf
import com.intellij.database.remote.jdba.core.Layouts.singleOf
import com.intellij.database.remote.jdba.core.Layouts.structOf
import com.intellij.database.remote.jdba.sql.Scriptum
import com.intellij.database.remote.jdba.sql.SqlQuery
import java.math.BigDecimal
import java.sql.Timestamp

/**
 * Queries used by the MS SQL Server introspector; each one is looked up by name in the scriptum of this class
 * and its rows are mapped onto the nested classes below.
 */
object MsIntroQueries {
  /**
   * Kotlin runs object property initializers in declaration order, so this must stay above every
   * query property; moved lower, the earlier initializers would read it before it is assigned. The
   * nested object L1 reads it too, and doing so first initializes MsIntroQueries.
   */
  private val myScriptum: Scriptum = Scriptum.of(MsIntroQueries::class.java)

  /**
   * Yields a single CurrentSessionInfo built from one result row, not a list; the ForDynamics
   * variant below uses the same row class, so both scripts must deliver columns that fit it.
   */
  val queryCurrentSessionInfo: SqlQuery<CurrentSessionInfo> = myScriptum.query(
    "QueryCurrentSessionInfo", rowOf(structOf(CurrentSessionInfo::class.java)))

  /**
   * Alternative script for the same session data; callers choose between the two, while the
   * mapping stays identical.
   */
  val queryCurrentSessionInfoForDynamics: SqlQuery<CurrentSessionInfo> = myScriptum.query(
    "QueryCurrentSessionInfoForDynamics", rowOf(structOf(CurrentSessionInfo::class.java)))

  /**
   * Singular scalar result typed as String; unlike the checksum queries, it needs no boxed-class
   * workaround because String is already a reference type.
   */
  val queryFingerprint: SqlQuery<String> = myScriptum.query("QueryFingerprint", singleOf(String::class.java))

  val listDatabases: SqlQuery<List<DbInfo>> = myScriptum.query(
    "ListDatabases", listOf(structOf(DbInfo::class.java)))

  val listSchemas: SqlQuery<List<OneSchema>> = myScriptum.query(
    "ListSchemas", listOf(structOf(OneSchema::class.java)))

  /**
   * Collects one column into an IntArray, whereas the two index queries below collect into a
   * LongArray; switching a script's id width means changing the layout here as well.
   */
  val listExistentObjects: SqlQuery<IntArray> = myScriptum.query(
    "ListExistentObjects", columnOfInts(4096))

  val listExistentIndices: SqlQuery<LongArray> = myScriptum.query(
    "ListExistentIndices", columnOfLongs(4096))

  val listExistentFulltextIndices: SqlQuery<LongArray> = myScriptum.query(
    "ListExistentFulltextIndices", columnOfLongs(4096))

  /**
   * Each OneState pairs an object id with its modify_date, presumably so callers can compare
   * modification times, although nothing in this file does so.
   */
  val retrieveStates: SqlQuery<List<OneState>> = myScriptum.query(
    "RetrieveStates", listOf(structOf(OneState::class.java)))

  /**
   * One row per type_kind, each carrying its own check_sum, rather than a single total.
   */
  val calculateCustomTypesCheckSums: SqlQuery<List<OneCustomTypesCheckSum>> = myScriptum.query(
    "CalculateCustomTypesCheckSums", listOf(structOf(OneCustomTypesCheckSum::class.java)))

  val retrieveAliasTypes: SqlQuery<List<OneAliasType>> = myScriptum.query(
    "RetrieveAliasTypes", listOf(structOf(OneAliasType::class.java)))

  val retrieveTableTypes: SqlQuery<List<OneTableType>> = myScriptum.query(
    "RetrieveTableTypes", listOf(structOf(OneTableType::class.java)))

  /**
   * This query and the next share the OneMajorObjectName row class, so both scripts must return
   * its columns.
   */
  val retrieveFragmentMajorNames: SqlQuery<List<OneMajorObjectName>> = myScriptum.query(
    "RetrieveFragmentMajorNames", listOf(structOf(OneMajorObjectName::class.java)))

  /**
   * The script key is "RetrieveFragmentMajorTableTypesNames" ("Types", plural), spelled
   * differently from the property; the lookup goes by the string, so only the string has to match
   * the script.
   */
  val retrieveFragmentMajorTableTypeNames: SqlQuery<List<OneMajorObjectName>> = myScriptum.query(
    "RetrieveFragmentMajorTableTypesNames", listOf(structOf(OneMajorObjectName::class.java)))

  val retrieveTables: SqlQuery<List<OneTable>> = myScriptum.query(
    "RetrieveTables", listOf(structOf(OneTable::class.java)))

  val retrievePartitions: SqlQuery<List<OnePartition>> = myScriptum.query(
    "RetrievePartitions", listOf(structOf(OnePartition::class.java)))

  val retrieveViewsExtra: SqlQuery<List<OneView>> = myScriptum.query(
    "RetrieveViewsExtra", listOf(structOf(OneView::class.java)))

  /**
   * retrieveColumns, retrieveColumnsDynamics and retrieveTypeColumns all map into OneColumn, so a
   * field added there has to be tolerated by all three scripts.
   */
  val retrieveColumns: SqlQuery<List<OneColumn>> = myScriptum.query(
    "RetrieveColumns", listOf(structOf(OneColumn::class.java)))

  val retrieveColumnsDynamics: SqlQuery<List<OneColumn>> = myScriptum.query(
    "RetrieveColumnsDynamics", listOf(structOf(OneColumn::class.java)))

  val retrieveTypeColumns: SqlQuery<List<OneColumn>> = myScriptum.query(
    "RetrieveTypeColumns", listOf(structOf(OneColumn::class.java)))

  /**
   * The table and type variants share OneIndex; the same pairing holds for index columns, keys and
   * check constraints below.
   */
  val retrieveIndices: SqlQuery<List<OneIndex>> = myScriptum.query(
    "RetrieveIndices", listOf(structOf(OneIndex::class.java)))

  val retrieveTypeIndices: SqlQuery<List<OneIndex>> = myScriptum.query(
    "RetrieveTypeIndices", listOf(structOf(OneIndex::class.java)))

  val retrieveFulltextIndices: SqlQuery<List<OneFulltextIndex>> = myScriptum.query(
    "RetrieveFulltextIndices", listOf(structOf(OneFulltextIndex::class.java)))

  val retrieveIndexColumns: SqlQuery<List<OneIndexColumn>> = myScriptum.query(
    "RetrieveIndexColumns", listOf(structOf(OneIndexColumn::class.java)))

  val retrieveTypeIndexColumns: SqlQuery<List<OneIndexColumn>> = myScriptum.query(
    "RetrieveTypeIndexColumns", listOf(structOf(OneIndexColumn::class.java)))

  val retrieveFulltextIndexColumns: SqlQuery<List<OneFulltextIndexColumn>> = myScriptum.query(
    "RetrieveFulltextIndexColumns", listOf(structOf(OneFulltextIndexColumn::class.java)))

  val retrieveKeys: SqlQuery<List<OneKey>> = myScriptum.query(
    "RetrieveKeys", listOf(structOf(OneKey::class.java)))

  val retrieveTypeKeys: SqlQuery<List<OneKey>> = myScriptum.query(
    "RetrieveTypeKeys", listOf(structOf(OneKey::class.java)))

  val retrieveForeignKeys: SqlQuery<List<OneForeignKey>> = myScriptum.query(
    "RetrieveForeignKeys", listOf(structOf(OneForeignKey::class.java)))

  val retrieveForeignKeyColumns: SqlQuery<List<OneForeignKeyColumn>> = myScriptum.query(
    "RetrieveForeignKeyColumns", listOf(structOf(OneForeignKeyColumn::class.java)))

  val retrieveCheckConstraints: SqlQuery<List<OneCheckConstraints>> = myScriptum.query(
    "RetrieveCheckConstraints", listOf(structOf(OneCheckConstraints::class.java)))

  val retrieveTypeCheckConstraints: SqlQuery<List<OneCheckConstraints>> = myScriptum.query(
    "RetrieveTypeCheckConstraints", listOf(structOf(OneCheckConstraints::class.java)))

  val retrieveTriggers: SqlQuery<List<OneTrigger>> = myScriptum.query(
    "RetrieveTriggers", listOf(structOf(OneTrigger::class.java)))

  val retrieveSynonyms: SqlQuery<List<OneSynonym>> = myScriptum.query(
    "RetrieveSynonyms", listOf(structOf(OneSynonym::class.java)))

  val retrieveSequences: SqlQuery<List<OneSequence>> = myScriptum.query(
    "RetrieveSequences", listOf(structOf(OneSequence::class.java)))

  val retrieveRules: SqlQuery<List<OneRule>> = myScriptum.query(
    "RetrieveRules", listOf(structOf(OneRule::class.java)))

  /**
   * Long::class.javaObjectType passes java.lang.Long, not the primitive long class that
   * Long::class.java would give, matching the SqlQuery<Long> type argument; the same holds for the
   * other checksum scalars.
   */
  val calculateSchemaPermissionsChecksum: SqlQuery<Long> = myScriptum.query(
    "CalculateSchemaPermissionsChecksum", singleOf(Long::class.javaObjectType))

  val calculateDbPermissionsChecksum: SqlQuery<Long> = myScriptum.query(
    "CalculateDbPermissionsChecksum", singleOf(Long::class.javaObjectType))

  val calculateServerPermissionsChecksum: SqlQuery<Long> = myScriptum.query(
    "CalculateServerPermissionsChecksum", singleOf(Long::class.javaObjectType))

  val retrieveSchemaPermissions: SqlQuery<List<OnePermission>> = myScriptum.query(
    "RetrieveSchemaPermissions", listOf(structOf(OnePermission::class.java)))

  val retrieveDbPermissions: SqlQuery<List<OnePermission>> = myScriptum.query(
    "RetrieveDbPermissions", listOf(structOf(OnePermission::class.java)))

  val retrieveServerPermissions: SqlQuery<List<OnePermission>> = myScriptum.query(
    "RetrieveServerPermissions", listOf(structOf(OnePermission::class.java)))

  val calculateExtendedPropertiesChecksum: SqlQuery<Long> = myScriptum.query(
    "CalculateExtendedPropertiesChecksum", singleOf(Long::class.javaObjectType))

  val retrieveExtendedProperties: SqlQuery<List<OneProperty>> = myScriptum.query(
    "RetrieveExtendedProperties", listOf(structOf(OneProperty::class.java)))

  val retrieveDbExtendedProperties: SqlQuery<List<OneProperty>> = myScriptum.query(
    "RetrieveDbExtendedProperties", listOf(structOf(OneProperty::class.java)))

  /**
   * Both source queries map into OneSource; the WithSys variant runs a different script under the
   * same row shape.
   */
  val retrieveSources: SqlQuery<List<OneSource>> = myScriptum.query(
    "RetrieveSources", listOf(structOf(OneSource::class.java)))

  val retrieveSourcesWithSys: SqlQuery<List<OneSource>> = myScriptum.query(
    "RetrieveSourcesWithSys", listOf(structOf(OneSource::class.java)))

  val retrieveArguments: SqlQuery<List<OneArguments>> = myScriptum.query(
    "RetrieveArguments", listOf(structOf(OneArguments::class.java)))

  val retrieveSecurityPolicies: SqlQuery<List<OneSecurityPolicy>> = myScriptum.query(
    "RetrieveSecurityPolicies", listOf(structOf(OneSecurityPolicy::class.java)))

  val retrieveSecurityPredicates: SqlQuery<List<OneSecurityPredicate>> = myScriptum.query(
    "RetrieveSecurityPredicates", listOf(structOf(OneSecurityPredicate::class.java)))

  val retrieveLinkedServers: SqlQuery<List<OneLinkedServer>> = myScriptum.query(
    "RetrieveLinkedServers", listOf(structOf(OneLinkedServer::class.java)))

  val retrieveCollations: SqlQuery<List<OneCollation>> = myScriptum.query(
    "RetrieveCollations", listOf(structOf(OneCollation::class.java)))

  val retrieveLogins: SqlQuery<List<OneLogin>> = myScriptum.query(
    "RetrieveLogins", listOf(structOf(OneLogin::class.java)))

  /**
   * A single row carrying four separate checksums (see DatabaseObjectsChecksums), fetched in one
   * round trip instead of four scalar queries.
   */
  val calculateDatabaseObjectsChecksums: SqlQuery<DatabaseObjectsChecksums> = myScriptum.query(
    "CalculateDatabaseObjectsChecksums", rowOf(structOf(DatabaseObjectsChecksums::class.java)))

  val retrieveRoles: SqlQuery<List<OneRole>> = myScriptum.query(
    "RetrieveRoles", listOf(structOf(OneRole::class.java)))

  val retrieveColumnMasterKeys: SqlQuery<List<OneColumnMasterKey>> = myScriptum.query(
    "RetrieveColumnMasterKeys", listOf(structOf(OneColumnMasterKey::class.java)))

  val retrieveColumnEncryptionKeys: SqlQuery<List<OneColumnEncryptionKey>> = myScriptum.query(
    "RetrieveColumnEncryptionKeys", listOf(structOf(OneColumnEncryptionKey::class.java)))

  val retrieveColumnEncryptionKeyValues: SqlQuery<List<OneColumnEncryptionKeyValue>> = myScriptum.query(
    "RetrieveColumnEncryptionKeyValues", listOf(structOf(OneColumnEncryptionKeyValue::class.java)))

  val retrieveAssemblies: SqlQuery<List<OneAssembly>> = myScriptum.query(
    "RetrieveAssemblies", listOf(structOf(OneAssembly::class.java)))

  val retrievePartitionFunctions: SqlQuery<List<OnePartitionFunction>> = myScriptum.query(
    "RetrievePartitionFunctions", listOf(structOf(OnePartitionFunction::class.java)))

  val retrievePartitionFunctionRanges: SqlQuery<List<OnePartitionFunctionRange>> = myScriptum.query(
    "RetrievePartitionFunctionRanges", listOf(structOf(OnePartitionFunctionRange::class.java)))

  val retrieveFileGroups: SqlQuery<List<OneFileGroup>> = myScriptum.query(
    "RetrieveFileGroups", listOf(structOf(OneFileGroup::class.java)))

  val retrievePartitionSchemes: SqlQuery<List<OnePartitionScheme>> = myScriptum.query(
    "RetrievePartitionSchemes", listOf(structOf(OnePartitionScheme::class.java)))

  val retrievePartitionSchemeMappings: SqlQuery<List<OnePartitionSchemeMapping>> = myScriptum.query(
    "RetrievePartitionSchemeMappings", listOf(structOf(OnePartitionSchemeMapping::class.java)))

  /**
   * Row holder for the one-row session query: engine, database and schema identity plus a
   * server-side timestamp.
   */
  class CurrentSessionInfo {
    @JvmField
    var is_azure: Boolean = false

    @JvmField
    var engine_edition: Int = 0

    @JvmField
    var db_id: Int = 0

    @JvmField
    var db_name: String? = null

    @JvmField
    var schema_id: Int = 0

    @JvmField
    var schema_name: String? = null

    // Non-null, unlike every other Timestamp field in this file; it starts at
    // BaseIntrospectionFunctions.AGES_AGO, so readers get a Timestamp even before any value is
    // assigned.
    @JvmField
    var now: Timestamp = BaseIntrospectionFunctions.AGES_AGO
  }

  /**
   * The database id is a Long here, while CurrentSessionInfo.db_id is an Int, so comparing the two
   * needs a conversion.
   */
  class DbInfo {
    @JvmField
    var id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var collation_name: String? = null

    @JvmField
    var state: Int = 0
  }

  /**
   * curr is a flag on each schema row, so a caller can spot the current schema in the list without
   * a separate query.
   */
  class OneSchema {
    @JvmField
    var id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var curr: Boolean = false
  }

  /**
   * modify_date is nullable, so a row may carry no timestamp.
   */
  class OneState {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * type_kind is a Byte code whose values are defined by the script, not by this file.
   */
  class OneCustomTypesCheckSum {
    @JvmField
    var type_kind: Byte = 0

    @JvmField
    var check_sum: Long = 0
  }

  /**
   * Schema-less alias type row; L1 declares its own OneAliasType that adds schema_id.
   */
  class OneAliasType {
    @JvmField
    var type_id: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var base_name: String? = null

    @JvmField
    var max_length: Int = 0

    @JvmField
    var precision: Int = 0

    @JvmField
    var scale: Byte = 0

    @JvmField
    var is_nullable: Boolean = false
  }

  class OneTableType {
    @JvmField
    var type_id: Int = 0

    @JvmField
    var object_id: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * object_id is an Int here, while table and view rows use Long, so ids from these rows must be
   * widened before they are matched against those rows.
   */
  class OneMajorObjectName {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  class OneTable {
    /**
     * Long.MIN_VALUE rather than 0 as the starting value, so an unassigned id can be told apart
     * from a real id 0; the same convention holds for the other Long.MIN_VALUE ids in this file.
     */
    @JvmField
    var object_id: Long = Long.MIN_VALUE

    @JvmField
    var name: String? = null

    @JvmField
    var is_ms_shipped: Boolean = false

    @JvmField
    var is_filetable: Boolean = false

    @JvmField
    var is_external: Boolean = false

    @JvmField
    var temporal_type: Byte = 0

    @JvmField
    var start_column_id: Short = 0

    @JvmField
    var end_column_id: Short = 0

    /**
     * Same unset marker as object_id, so a table without a history table keeps Long.MIN_VALUE
     * unless a value is assigned.
     */
    @JvmField
    var history_table_id: Long = Long.MIN_VALUE

    /**
     * Starts at -1 instead of 0, so "no retention period set" stays distinct from a period of 0;
     * the unit below uses the same -1 marker.
     */
    @JvmField
    var history_retention_period: Int = -1

    @JvmField
    var history_retention_period_unit: Byte = -1

    @JvmField
    var ledger_type: Byte = 0

    @JvmField
    var ledger_is_dropped_table: Boolean = false

    @JvmField
    var ledger_view_id: Long = Long.MIN_VALUE

    @JvmField
    var lob_data_space_id: Long = Long.MIN_VALUE

    @JvmField
    var filestream_data_space_id: Long = Long.MIN_VALUE
  }

  /**
   * One row per partition of an index of an object, keyed by object_id, index_id and
   * partition_number together.
   */
  class OnePartition {
    @JvmField
    var object_id: Long = Long.MIN_VALUE

    @JvmField
    var index_id: Short = 0

    /**
     * Defaults to 1 rather than 0, so a row without an explicit number reads as the first
     * partition.
     */
    @JvmField
    var partition_number: Short = 1

    @JvmField
    var partition_id: Long = Long.MIN_VALUE

    @JvmField
    var data_compression: Byte = 0

    /**
     * Boolean, while data_compression above is a Byte code.
     */
    @JvmField
    var xml_compression: Boolean = false
  }

  class OneView {
    @JvmField
    var object_id: Long = Long.MIN_VALUE

    @JvmField
    var is_ledger_view: Boolean = false

    @JvmField
    var is_dropped_ledger_view: Boolean = false
  }

  /**
   * Shared by three column queries; object_id is an Int even though OneTable.object_id is a Long.
   */
  class OneColumn {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var column_position: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var type_name: String? = null

    @JvmField
    var max_length: Int = 0

    @JvmField
    var precision: Int = 0

    @JvmField
    var scale: Byte = 0

    @JvmField
    var collation_name: String? = null

    @JvmField
    var is_nullable: Boolean = false

    @JvmField
    var is_computed: Boolean = false

    /**
     * The three identity values are BigDecimal, so seeds, increments and last values wider than a
     * Long keep their exact value; null means no value was given.
     */
    @JvmField
    var identity_seed_value: BigDecimal? = null

    @JvmField
    var identity_increment_value: BigDecimal? = null

    @JvmField
    var identity_last_value: BigDecimal? = null

    @JvmField
    var default_expression: String? = null

    @JvmField
    var default_constraint_name: String? = null

    /**
     * Paired with default_constraint_name; the flag travels with the name, and the name itself may
     * be null.
     */
    @JvmField
    var default_constraint_name_is_surrogate: Boolean = false

    /**
     * Int with 0 as the default, unlike the Long.MIN_VALUE markers elsewhere, so 0 here can mean
     * either unset or a real id.
     */
    @JvmField
    var default_constraint_object_id: Int = 0

    @JvmField
    var default_constraint_modify_date: Timestamp? = null

    @JvmField
    var is_hidden: Boolean = false

    @JvmField
    var is_sparse: Boolean = false

    @JvmField
    var is_column_set: Boolean = false

    @JvmField
    var generated_always_type: Byte = 0

    @JvmField
    var is_filestream: Boolean = false

    @JvmField
    var is_rowguidcol: Boolean = false

    @JvmField
    var masking_function: String? = null

    @JvmField
    var encryption_type: Byte = 0

    @JvmField
    var encryption_algorithm_name: String? = null

    /**
     * Long.MIN_VALUE until a key id is assigned; column_encryption_key_database_name is read
     * alongside it.
     */
    @JvmField
    var column_encryption_key_id: Long = Long.MIN_VALUE

    @JvmField
    var column_encryption_key_database_name: String? = null

    @JvmField
    var is_data_deletion_filter_column: Boolean = false

    /**
     * vector_dimension and vector_base_type default to 0; the same pair also appears on
     * OneArguments.
     */
    @JvmField
    var vector_dimension: Int = 0

    @JvmField
    var vector_base_type: Byte = 0
  }

  /**
   * Shared by the table and type index queries; position is a Short, and
   * OneIndexColumn.index_position uses the same width.
   */
  class OneIndex {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var position: Short = 0

    @JvmField
    var name: String? = null

    @JvmField
    var filter_definition: String? = null

    @JvmField
    var type: Byte = 0

    @JvmField
    var is_unique: Boolean = false

    @JvmField
    var is_disabled: Boolean = false

    @JvmField
    var is_padded: Boolean = false

    @JvmField
    var ignore_dup_key: Boolean = false

    @JvmField
    var allow_row_locks: Boolean = false

    @JvmField
    var allow_page_locks: Boolean = false

    /**
     * fill_factor defaults to 0, so an unassigned value cannot be told apart from a stored 0.
     */
    @JvmField
    var fill_factor: Short = 0

    /**
     * Long.MIN_VALUE until assigned, in line with the data_space_id fields on OneFileGroup and
     * OnePartitionScheme.
     */
    @JvmField
    var data_space_id: Long = Long.MIN_VALUE
  }

  /**
   * Links a table (object_id) to the id of its unique index; both are Ints.
   */
  class OneFulltextIndex {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var unique_index_id: Int = 0
  }

  /**
   * One row per column of an index, matched to OneIndex through object_id and index_position.
   */
  class OneIndexColumn {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var index_position: Short = 0

    /**
     * Long with the MIN_VALUE marker, while object_id beside it is an Int with 0 as default.
     */
    @JvmField
    var column_id: Long = Long.MIN_VALUE

    @JvmField
    var name: String? = null

    @JvmField
    var is_desc: Boolean = false

    @JvmField
    var is_included_column: Boolean = false

    /**
     * Short with 0 as the default.
     */
    @JvmField
    var partition_ordinal: Short = 0
  }

  class OneFulltextIndexColumn {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var name: String? = null
  }

  /**
   * Shared by the table and type key queries; index_position matches it to the OneIndex with the
   * same object and position.
   */
  class OneKey {
    @JvmField
    var table_id: Int = 0

    @JvmField
    var key_id: Int = 0

    @JvmField
    var index_position: Short = 0

    @JvmField
    var name: String? = null

    @JvmField
    var is_primary: Boolean = false

    @JvmField
    var is_system_named: Boolean = false

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * All ids here are Long with 0 as the default, not the MIN_VALUE marker used by tables and
   * columns.
   */
  class OneForeignKey {
    @JvmField
    var table_id: Long = 0

    @JvmField
    var constraint_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var is_system_named: Boolean = false

    @JvmField
    var is_disabled: Boolean = false

    @JvmField
    var referenced_schema_id: Long = 0

    @JvmField
    var referenced_object_id: Long = 0

    @JvmField
    var referenced_object_name: String? = null

    /**
     * key_index_id is an Int, while the other ids in this row are Long.
     */
    @JvmField
    var key_index_id: Int = 0

    @JvmField
    var update_referential_action: Byte = 0

    @JvmField
    var delete_referential_action: Byte = 0

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * Joined to OneForeignKey by constraint_id; each row names one local column and the column it
   * references.
   */
  class OneForeignKeyColumn {
    @JvmField
    var constraint_id: Long = 0

    @JvmField
    var domestic_column_name: String? = null

    @JvmField
    var reference_column_name: String? = null
  }

  /**
   * Shared by the table and type check-constraint queries; column_name is nullable, so a
   * constraint row need not name a column.
   */
  class OneCheckConstraints {
    @JvmField
    var table_id: Int = 0

    @JvmField
    var constraint_id: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var is_system_named: Boolean = false

    @JvmField
    var is_disabled: Boolean = false

    @JvmField
    var column_name: String? = null

    @JvmField
    var definition: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * events, first_events and last_events are single Bytes, each holding a value defined by the
   * script.
   */
  class OneTrigger {
    @JvmField
    var table_id: Long = 0

    @JvmField
    var trigger_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var events: Byte = 0

    @JvmField
    var first_events: Byte = 0

    @JvmField
    var last_events: Byte = 0

    @JvmField
    var is_instead_of_trigger: Boolean = false

    @JvmField
    var is_not_for_replication: Boolean = false

    @JvmField
    var is_disabled: Boolean = false

    @JvmField
    var encrypted: Boolean = false

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * origin_db_name, origin_schema_name and origin_object_name sit next to base_object_name, so the
   * synonym target is available both as parts and as one name.
   */
  class OneSynonym {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null

    @JvmField
    var origin_db_name: String? = null

    @JvmField
    var origin_schema_name: String? = null

    @JvmField
    var origin_object_name: String? = null

    @JvmField
    var origin_id: Long = 0

    @JvmField
    var base_object_name: String? = null
  }

  /**
   * Row holder for sequences; its value fields are untyped because the sequence's data type varies
   * from row to row.
   */
  class OneSequence {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null

    /**
     * The five value fields are Any?, so they hold whatever object the row delivers for the
     * sequence's type; readers must check the runtime type before using them as numbers.
     */
    @JvmField
    var start_value: Any? = null

    @JvmField
    var last_value: Any? = null

    @JvmField
    var increment: Any? = null

    @JvmField
    var minimum_value: Any? = null

    @JvmField
    var maximum_value: Any? = null

    @JvmField
    var is_cycling: Boolean = false

    @JvmField
    var is_cached: Boolean = false

    /**
     * Nullable Long, unlike the other numeric fields here, so a missing cache size stays null
     * rather than turning into 0.
     */
    @JvmField
    var cache_size: Long? = null

    @JvmField
    var system_type_name: String? = null

    @JvmField
    var type_name: String? = null

    @JvmField
    var type_schema_name: String? = null

    @JvmField
    var precision: Int = 0
  }

  class OneRule {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null
  }

  /**
   * Shared by the schema, database and server permission queries; each row ties one
   * permission_name to a grantee_principal_id.
   */
  class OnePermission {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var kind: Short = 0

    @JvmField
    var position: Short = 0

    @JvmField
    var grantee_principal_id: Long = 0

    @JvmField
    var permission_name: String? = null

    @JvmField
    var state: Char? = null
  }

  /**
   * object_class, object_id and position together place each property; value and type are both
   * strings.
   */
  class OneProperty {
    @JvmField
    var object_class: Byte = 0

    @JvmField
    var object_id: Int = 0

    @JvmField
    var position: Short = 0

    @JvmField
    var property_name: String? = null

    @JvmField
    var value: String? = null

    @JvmField
    var type: String? = null
  }

  /**
   * parent_id next to is_trigger lets a source row stand for a trigger under its parent object.
   */
  class OneSource {
    @JvmField
    var parent_id: Long = 0

    @JvmField
    var object_id: Long = 0

    @JvmField
    var is_trigger: Boolean = false

    @JvmField
    var text: String? = null
  }

  /**
   * One row per argument, ordered by position within object_id; the length, precision and scale
   * fields match those of OneColumn.
   */
  class OneArguments {
    @JvmField
    var object_id: Int = 0

    @JvmField
    var position: Short = 0

    @JvmField
    var name: String? = null

    @JvmField
    var type_name: String? = null

    @JvmField
    var max_length: Int = 0

    @JvmField
    var precision: Int = 0

    @JvmField
    var scale: Byte = 0

    @JvmField
    var is_output: Boolean = false

    @JvmField
    var is_cursor_ref: Boolean = false

    @JvmField
    var has_default_value: Boolean = false

    @JvmField
    var is_nullable: Boolean = false

    @JvmField
    var vector_dimension: Int = 0

    @JvmField
    var vector_base_type: Byte = 0
  }

  class OneSecurityPolicy {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var name: String? = null

    @JvmField
    var create_date: Timestamp? = null

    @JvmField
    var modify_date: Timestamp? = null

    @JvmField
    var is_enabled: Boolean = false

    @JvmField
    var is_not_for_replication: Boolean = false

    @JvmField
    var is_schema_bound: Boolean = false
  }

  /**
   * Linked to OneSecurityPolicy through object_id, with target_object_id pointing to the protected
   * object; predicate_type and operation are Int codes.
   */
  class OneSecurityPredicate {
    @JvmField
    var object_id: Long = 0

    @JvmField
    var security_predicate_id: Long = 0

    @JvmField
    var target_object_id: Long = 0

    @JvmField
    var predicate_definition: String? = null

    @JvmField
    var predicate_type: Int = 0

    @JvmField
    var operation: Int = 0
  }

  /**
   * Holds only nullable strings and no id, so rows can be told apart only by their values.
   */
  class OneLinkedServer {
    @JvmField
    var srv_name: String? = null

    @JvmField
    var srv_providername: String? = null

    @JvmField
    var srv_product: String? = null

    @JvmField
    var srv_datasource: String? = null

    @JvmField
    var srv_providerstring: String? = null

    @JvmField
    var srv_location: String? = null

    @JvmField
    var srv_cat: String? = null
  }

  class OneCollation {
    @JvmField
    var name: String? = null

    @JvmField
    var description: String? = null
  }

  class OneLogin {
    @JvmField
    var principal_id: Long = Long.MIN_VALUE

    @JvmField
    var name: String? = null

    @JvmField
    var type: Char = '\u0000'

    @JvmField
    var is_disabled: Boolean = false

    @JvmField
    var default_database_name: String? = null

    @JvmField
    var owning_principal_id: Long = Long.MIN_VALUE
  }

  /**
   * Filled from the single row returned by calculateDatabaseObjectsChecksums; each field defaults
   * to 0.
   */
  class DatabaseObjectsChecksums {
    @JvmField
    var extprop_cs: Long = 0

    @JvmField
    var filegroups_cs: Long = 0

    @JvmField
    var assemblies_cs: Long = 0

    @JvmField
    var roles_cs: Long = 0
  }

  /**
   * Same principal layout as OneLogin, but with a default schema in place of a default database,
   * plus authentication_type.
   */
  class OneRole {
    @JvmField
    var principal_id: Long = Long.MIN_VALUE

    @JvmField
    var name: String? = null

    @JvmField
    var type: Char = '\u0000'

    @JvmField
    var default_schema_name: String? = null

    @JvmField
    var owning_principal_id: Long = Long.MIN_VALUE

    @JvmField
    var authentication_type: Int = 0
  }

  class OneColumnMasterKey {
    @JvmField
    var name: String? = null

    @JvmField
    var column_master_key_id: Long = Long.MIN_VALUE

    @JvmField
    var key_store_provider_name: String? = null

    @JvmField
    var key_path: String? = null

    @JvmField
    var signature: String? = null
  }

  class OneColumnEncryptionKey {
    @JvmField
    var name: String? = null

    @JvmField
    var column_encryption_key_id: Long = Long.MIN_VALUE
  }

  /**
   * Links a column encryption key to a column master key by their two ids; encrypted_value is kept
   * as a String.
   */
  class OneColumnEncryptionKeyValue {
    @JvmField
    var column_encryption_key_id: Long = Long.MIN_VALUE

    @JvmField
    var column_master_key_id: Long = Long.MIN_VALUE

    @JvmField
    var encrypted_value: String? = null

    @JvmField
    var encryption_algorithm_name: String? = null
  }

  class OneAssembly {
    @JvmField
    var name: String? = null

    @JvmField
    var assembly_id: Long = Long.MIN_VALUE

    @JvmField
    var is_visible: Boolean = false
  }

  /**
   * max_length, precision, scale and collation_name describe the partitioning column's type,
   * matching the shape of OneColumn.
   */
  class OnePartitionFunction {
    @JvmField
    var name: String? = null

    @JvmField
    var function_id: Long = Long.MIN_VALUE

    @JvmField
    var boundary_value_on_right: Boolean = false

    @JvmField
    var type_name: String? = null

    @JvmField
    var max_length: Int = 0

    @JvmField
    var precision: Int = 0

    @JvmField
    var scale: Byte = 0

    @JvmField
    var collation_name: String? = null
  }

  /**
   * boundary_value is Any?, since its type follows the partition function's type; rows are grouped
   * by function_id.
   */
  class OnePartitionFunctionRange {
    @JvmField
    var function_id: Long = Long.MIN_VALUE

    @JvmField
    var boundary_value: Any? = null
  }

  class OneFileGroup {
    @JvmField
    var name: String? = null

    @JvmField
    var data_space_id: Long = Long.MIN_VALUE

    @JvmField
    var type: String? = null

    @JvmField
    var is_default: Boolean = false

    @JvmField
    var is_system: Boolean = false

    @JvmField
    var is_read_only: Boolean = false

    @JvmField
    var is_autogrow_all_files: Boolean = false
  }

  class OnePartitionScheme {
    @JvmField
    var name: String? = null

    @JvmField
    var data_space_id: Long = Long.MIN_VALUE

    @JvmField
    var function_id: Long = Long.MIN_VALUE
  }

  /**
   * Maps a partition scheme to a data space, both Long with the MIN_VALUE marker.
   */
  class OnePartitionSchemeMapping {
    @JvmField
    var partition_scheme_id: Long = Long.MIN_VALUE

    @JvmField
    var data_space_id: Long = Long.MIN_VALUE
  }

  /**
   * Second query set, with every script key carrying the "L1_" prefix; it uses the outer
   * myScriptum, so its first access also initializes MsIntroQueries.
   */
  object L1 {
    /**
     * Same layouts as the outer listExistent* queries (IntArray for objects, LongArray for
     * indices), but backed by the "L1_" scripts.
     */
    val listExistentObjects: SqlQuery<IntArray> = myScriptum.query(
      "L1_ListExistentObjects", columnOfInts(4096))

    val listExistentIndices: SqlQuery<LongArray> = myScriptum.query(
      "L1_ListExistentIndices", columnOfLongs(4096))

    val listExistentFulltextIndices: SqlQuery<LongArray> = myScriptum.query(
      "L1_ListExistentFulltextIndices", columnOfLongs(4096))

    /**
     * Returns one checksum per schema_id, not a single scalar.
     */
    val calculateAliasesChecksum: SqlQuery<List<OneSchemaAliasesChecksum>> = myScriptum.query(
      "L1_CalculateAliasesChecksum", listOf(structOf(OneSchemaAliasesChecksum::class.java)))

    /**
     * Inside L1, OneAliasType resolves to L1.OneAliasType, not the outer class, so these rows
     * carry schema_id; the outer class is reachable only through a qualified name.
     */
    val retrieveAliasTypes: SqlQuery<List<OneAliasType>> = myScriptum.query(
      "L1_RetrieveAliasTypes", listOf(structOf(OneAliasType::class.java)))

    val retrieveMajorNames: SqlQuery<List<OneMajorName>> = myScriptum.query(
      "L1_RetrieveMajorNames", listOf(structOf(OneMajorName::class.java)))

    val retrieveMinorNames: SqlQuery<List<OneMinorName>> = myScriptum.query(
      "L1_RetrieveMinorNames", listOf(structOf(OneMinorName::class.java)))

    /**
     * schema_id starts at the Long.MIN_VALUE marker, while checksum starts at 0.
     */
    class OneSchemaAliasesChecksum {
      @JvmField
      var schema_id: Long = Long.MIN_VALUE

      @JvmField
      var checksum: Long = 0
    }

    /**
     * Repeats the outer OneAliasType's fields with schema_id added; because the names match,
     * moving code between the two scopes changes which class is meant.
     */
    class OneAliasType {
      @JvmField
      var schema_id: Long = 0

      @JvmField
      var type_id: Int = 0

      @JvmField
      var name: String? = null

      @JvmField
      var base_name: String? = null

      @JvmField
      var max_length: Int = 0

      @JvmField
      var precision: Int = 0

      @JvmField
      var scale: Byte = 0

      @JvmField
      var is_nullable: Boolean = false
    }

    /**
     * Carries schema_id in addition to the fields of OneMajorObjectName, and uses Long ids where
     * the outer class uses an Int.
     */
    class OneMajorName {
      @JvmField
      var schema_id: Long = Long.MIN_VALUE

      @JvmField
      var object_id: Long = Long.MIN_VALUE

      @JvmField
      var type: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var create_date: Timestamp? = null

      @JvmField
      var modify_date: Timestamp? = null
    }

    class OneMinorName {
      @JvmField
      var object_id: Long = Long.MIN_VALUE

      @JvmField
      var category: Char = '\u0000'

      @JvmField
      var position: Short = 0

      @JvmField
      var name: String? = null

      @JvmField
      var direction: Char = '\u0000'
    }
  }
}
