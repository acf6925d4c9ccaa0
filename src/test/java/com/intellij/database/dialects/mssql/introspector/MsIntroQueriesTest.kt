/*
 * Runs each query of MsIntroQueries and its nested L1 object against the H2 database opened by
 * STAND_IN_URL and checks the rows against the known sample data. Each query goes through the
 * private extension `of`, which runs it on one connection shared by every test; tests pass a
 * schema id when the query needs one. Most tests only read. The checksum test changes rows inside
 * a transaction and rolls them back, so the other tests still see the original sample rows. Other
 * tests cover the library's edge cases: NULL columns, unknown entries, and a column that outgrows
 * its starting capacity.
 */
package com.intellij.database.dialects.mssql.introspector

import com.intellij.database.dialects.base.introspector.BaseIntrospectionFunctions
import com.intellij.database.remote.jdba.core.Layouts
import com.intellij.database.remote.jdba.sql.Scriptum
import com.intellij.database.remote.jdba.sql.SqlQuery
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import java.math.BigDecimal
import java.sql.DriverManager
import java.sql.Timestamp

/**
 * The queries of MsIntroQueries on the SQL Server stand-in with its sample rows (schema dbo is 1, sales 5, sys 4).
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class MsIntroQueriesTest {
  /**
   * Opened when the instance is built; with the PER_CLASS lifecycle JUnit builds one instance, so
   * all tests share this connection and the in-memory database it created.
   */
  private val connection = DriverManager.getConnection(MsIntroQueriesExample.STAND_IN_URL)
  /**
   * Schema id of dbo, passed to every query that filters on the session's schema.
   */
  private val dbo = 1

  /**
   * Runs the query on the shared connection, spreading params onto its `?` marks in order.
   */
  private fun <T> SqlQuery<T>.of(vararg params: Any?): T = run(connection, *params)

  @AfterAll
  fun close() = connection.close()

  @Test
  fun session() = with(MsIntroQueries) {
    val session = queryCurrentSessionInfo.of()
    with(session) {
      assertEquals(listOf(false, 3, 5, "sample", 1, "dbo"), listOf(is_azure, engine_edition, db_id, db_name, schema_id, schema_name))
    }
    // Only requires a set timestamp, since AGES_AGO is Timestamp(0).
    assertTrue(session.now.after(BaseIntrospectionFunctions.AGES_AGO))
    val dynamics = queryCurrentSessionInfoForDynamics.of()
    assertEquals(listOf(true, 5, "dbo"), listOf(dynamics.is_azure, dynamics.db_id, dynamics.schema_name))
    assertEquals("localhost/5/sample/2026-01-02 00:00:00", queryFingerprint.of())
  }

  @Test
  fun `databases and schemas`() = with(MsIntroQueries) {
    assertEquals(listOf("master", "sample"), listDatabases.of().map { it.name })
    assertEquals(listOf("dbo"), listSchemas.of().filter { it.curr }.map { it.name })
  }

  @Test
  fun `change detection`() = with(MsIntroQueries) {
    // Seventeen ids from 1001 to 1017 plus 1019, 18 in all; 1018 appears only in the unfiltered L1
    // list, so it lies outside dbo.
    assertEquals((1001..1017).toList() + 1019, listExistentObjects.of(dbo).sorted())
    // Each expected long packs one number into the upper 32 bits and another into the lower ones,
    // e.g. 1001L shl 32 or 1 = 4299262263297.
    assertEquals(listOf(1001L shl 32 or 1, 1001L shl 32 or 2, 1002L shl 32 or 1, 1002L shl 32 or 2, 1015L shl 32 or 1),
      listExistentIndices.of(dbo).sorted())
    // Schema 5 (sales) has objects but no indices.
    assertEquals(0, listExistentIndices.of(5).size)
    assertEquals(listOf(1001L shl 32 or 1), listExistentFulltextIndices.of(dbo).toList())
    // Every dbo state row carries the same modify_date, so the set has one element.
    assertEquals(setOf(Timestamp.valueOf("2026-01-03 10:00:00")), retrieveStates.of(dbo).map { it.modify_date }.toSet())
    assertEquals(setOf(1, 2), calculateCustomTypesCheckSums.of(dbo).map { it.type_kind.toInt() }.toSet())
  }

  @Test
  fun `user types`() = with(MsIntroQueries) {
    val alias = retrieveAliasTypes.of(dbo).single()
    assertEquals(listOf("phone", "varchar", 20), listOf(alias.name, alias.base_name, alias.max_length))
    assertEquals(1015, retrieveTableTypes.of(dbo).single().object_id)
    assertEquals("order_list", retrieveFragmentMajorTableTypeNames.of(dbo).single().name)
    assertEquals(listOf("id", "qty"), retrieveTypeColumns.of(dbo).map { it.name })
    assertEquals("PK_order_list", retrieveTypeIndices.of(dbo).single().name)
    assertEquals("id", retrieveTypeIndexColumns.of(dbo).single().name)
    assertTrue(retrieveTypeKeys.of(dbo).single().is_primary)
    assertEquals("qty", retrieveTypeCheckConstraints.of(dbo).single().column_name)
  }

  @Test
  fun `tables, views and columns`() = with(MsIntroQueries) {
    val majors = setOf("customers", "orders", "big_orders", "count_orders", "clients", "order_numbers", "positive_rule")
    assertEquals(majors + "customer_filter", retrieveFragmentMajorNames.of(dbo).map { it.name }.toSet())
    assertEquals(listOf("customers", "orders"), retrieveTables.of(dbo).map { it.name })
    // Only object 1002 is checked, which is split into partitions 1 and 2.
    val partitions = retrievePartitions.of(dbo).filter { it.object_id == 1002L }
    assertEquals(listOf(1, 2), partitions.map { it.partition_number.toInt() })
    assertEquals(1009L, retrieveViewsExtra.of(dbo).single().object_id)
    val columns = retrieveColumns.of(dbo).associateBy { "${it.object_id}.${it.name}" }
    assertEquals(BigDecimal(42), columns.getValue("1001.id").identity_last_value)
    assertEquals("('new')", columns.getValue("1002.status").default_expression)
    assertEquals("phone", columns.getValue("1001.phone").type_name)
    val dynamics = retrieveColumnsDynamics.of(dbo).filter { it.object_id == 1001 }
    // Columns of 1001 come back in this order, which the list comparison depends on.
    assertEquals(listOf("id", "name", "email", "phone"), dynamics.map { it.name })
  }

  @Test
  fun `indexes and constraints`() = with(MsIntroQueries) {
    assertEquals(listOf("PK_customers", "UQ_customers_email", "PK_orders", "ix_orders_customer"),
      retrieveIndices.of(dbo).map { it.name })
    // At position 2 of object 1002's indices there are two columns: one key column and one
    // included column.
    assertEquals(listOf("customer_id" to false, "amount" to true),
      retrieveIndexColumns.of(dbo).filter { it.object_id == 1002 && it.index_position == 2.toShort() }
        .map { it.name to it.is_included_column })
    assertEquals(1, retrieveFulltextIndices.of(dbo).single().unique_index_id)
    assertEquals("name", retrieveFulltextIndexColumns.of(dbo).single().name)
    assertEquals(listOf("PK_customers", "PK_orders"), retrieveKeys.of(dbo).filter { it.is_primary }.map { it.name })
    val fk = retrieveForeignKeys.of(dbo).single()
    assertEquals(listOf("customers", 1L, 1.toByte()),
      listOf(fk.referenced_object_name, fk.referenced_schema_id, fk.delete_referential_action))
    val fkColumn = retrieveForeignKeyColumns.of(dbo).single()
    assertEquals("customer_id" to "id", fkColumn.domestic_column_name to fkColumn.reference_column_name)
    assertEquals("amount", retrieveCheckConstraints.of(dbo).single().column_name)
  }

  @Test
  fun `triggers and code`() = with(MsIntroQueries) {
    val trigger = retrieveTriggers.of(dbo).single()
    assertEquals(listOf(3, 1, 0), listOf(trigger.events, trigger.first_events, trigger.last_events).map { it.toInt() })
    assertEquals(listOf(1011L), retrieveSources.of(dbo).filter { it.is_trigger }.map { it.object_id })
    // Schema 4 is sys; plain retrieveSources returns nothing for it, while the WithSys variant
    // returns the object with the negative id.
    assertEquals(0, retrieveSources.of(4).size)
    assertEquals(listOf(-101L), retrieveSourcesWithSys.of(4).map { it.object_id })
    assertTrue(retrieveArguments.of(dbo).single { it.name == "@total" }.is_output)
  }

  @Test
  fun `other schema objects`() = with(MsIntroQueries) {
    val synonym = retrieveSynonyms.of(dbo).single()
    assertEquals(listOf("sample", "dbo", "customers", 1001L),
      listOf(synonym.origin_db_name, synonym.origin_schema_name, synonym.origin_object_name, synonym.origin_id))
    val sequence = retrieveSequences.of(dbo).single()
    assertEquals(listOf(1L, 42L, 50L, "int"),
      listOf(sequence.start_value, sequence.last_value, sequence.cache_size, sequence.type_name))
    assertEquals("positive_rule", retrieveRules.of(dbo).single().name)
    assertTrue(retrieveSecurityPolicies.of(dbo).single().is_enabled)
    assertEquals(1001L, retrieveSecurityPredicates.of(dbo).single().target_object_id)
  }

  @Test
  fun permissions() = with(MsIntroQueries) {
    assertEquals(listOf(1001L to 'G', 1002L to 'D'), retrieveSchemaPermissions.of(dbo).map { it.object_id to it.state })
    assertEquals(listOf(3.toShort()), retrieveSchemaPermissions.of(5).map { it.kind })
    assertEquals("CONNECT", retrieveDbPermissions.of().single().permission_name)
    assertEquals("CONNECT SQL", retrieveServerPermissions.of().single().permission_name)
    // 99 matches none of the sample schemas, so the checksum over no rows is expected to be 0.
    assertEquals(0L, calculateSchemaPermissionsChecksum.of(99))
    // dbo and sales hold different permission rows, so their checksums must differ.
    assertNotEquals(calculateSchemaPermissionsChecksum.of(dbo), calculateSchemaPermissionsChecksum.of(5))
    assertNotEquals(0L, calculateDbPermissionsChecksum.of())
    assertNotEquals(0L, calculateServerPermissionsChecksum.of())
  }

  @Test
  fun `extended properties`() = with(MsIntroQueries) {
    assertEquals(listOf("Customers", "Customer name"), retrieveExtendedProperties.of(dbo).map { it.value })
    assertEquals("nvarchar", retrieveExtendedProperties.of(5).single().type)
    assertEquals("owner", retrieveDbExtendedProperties.of().single().property_name)
    assertNotEquals(calculateExtendedPropertiesChecksum.of(dbo), calculateExtendedPropertiesChecksum.of(5))
  }

  @Test
  fun `server objects`() = with(MsIntroQueries) {
    assertEquals(listOf("INVENTORY" to "inventory"), retrieveLinkedServers.of().map { it.srv_name to it.srv_cat })
    assertTrue(retrieveCollations.of().any { it.name == "SQL_Latin1_General_CP1_CI_AS" })
    assertEquals(listOf("sa" to 'S', "app_login" to 'S'), retrieveLogins.of().map { it.name to it.type })
  }

  @Test
  fun `database objects`() = with(MsIntroQueries) {
    val checksums = calculateDatabaseObjectsChecksums.of()
    // Each of the four checksums covers rows that the sample fills, so none may be 0.
    with(checksums) { assertTrue(listOf(extprop_cs, filegroups_cs, assemblies_cs, roles_cs).none { it == 0L }) }
    assertEquals("reporting", retrieveRoles.of().single { it.type == 'R' }.name)
    assertEquals("0A1B", retrieveColumnMasterKeys.of().single().signature)
    assertEquals("cek", retrieveColumnEncryptionKeys.of().single().name)
    assertEquals("RSA_OAEP", retrieveColumnEncryptionKeyValues.of().single().encryption_algorithm_name)
    assertEquals(65536L, retrieveAssemblies.of().single().assembly_id)
  }

  @Test
  fun storage() = with(MsIntroQueries) {
    assertEquals("int", retrievePartitionFunctions.of().single().type_name)
    assertEquals(listOf(1000, 2000), retrievePartitionFunctionRanges.of().map { it.boundary_value })
    assertEquals(listOf("PRIMARY" to true, "archive" to false),
      retrieveFileGroups.of().map { it.name to it.is_default })
    assertEquals(65536L, retrievePartitionSchemes.of().single().function_id)
    assertEquals(listOf(1L, 2L, 2L), retrievePartitionSchemeMappings.of().map { it.data_space_id })
  }

  @Test
  fun `quick names`() = with(MsIntroQueries.L1) {
    assertEquals((1001..1019).toList(), listExistentObjects.of().sorted())
    assertEquals(5, listExistentIndices.of().size)
    assertEquals(listOf(1001L shl 32 or 1), listExistentFulltextIndices.of().toList())
    assertEquals(listOf(1L, 5L), calculateAliasesChecksum.of().map { it.schema_id })
    assertEquals(listOf(1L to "phone", 5L to "region_code"), retrieveAliasTypes.of().map { it.schema_id to it.name })
    assertEquals(setOf(1L, 5L), retrieveMajorNames.of().map { it.schema_id }.toSet())
    val minors = retrieveMinorNames.of()
    // Object 1018 is outside dbo; its minor name "code" is checked by category and position.
    val code = minors.single { it.object_id == 1018L && it.name == "code" }
    assertEquals('C' to 2.toShort(), code.category to code.position)
    assertEquals(listOf('I', 'O'), minors.filter { it.category == 'A' }.map { it.direction })
  }

  @Test
  fun `every entry runs on the stand-in and fills its row class`() {
    // Collects every field of type SqlQuery in MsIntroQueries and in L1.
    for (field in (MsIntroQueries::class.java.declaredFields + MsIntroQueries.L1::class.java.declaredFields)
      .filter { it.type == SqlQuery::class.java }) {
      // Kotlin stores object properties as private static fields, so access is opened and the
      // value read with a null receiver.
      val query = field.apply { isAccessible = true }.get(null) as SqlQuery<*>
      // A text with a `?` mark gets dbo as its single parameter; others run bare. A layout built
      // by structOf throws when a column has no matching field, so a mismatched row class fails
      // here.
      if ('?' in query.text) query.of(dbo) else query.of()
    }
  }

  @Test
  fun `a NULL leaves the field's initial value`() {
    val table = MsIntroQueries.retrieveTables.of(dbo).first()
    // The columns are NULL in the sample; structOf skips the set when wasNull, so the row class's
    // initial values remain.
    assertEquals(Long.MIN_VALUE, table.history_table_id)
    assertEquals(-1, table.history_retention_period)
  }

  @Test
  fun `an unknown entry fails at once, naming it`() {
    val error = assertThrows<IllegalArgumentException> {
      // Scriptum.query throws before any SQL is prepared, as soon as the name is missing from its
      // entries.
      Scriptum.of(MsIntroQueries::class.java).query("NoSuchEntry", Layouts.singleOf(String::class.java))
    }
    assertTrue("NoSuchEntry" in error.message!!)
  }

  @Test
  fun `a column longer than its starting capacity comes back whole`() {
    assertEquals(18, SqlQuery(MsIntroQueries.listExistentObjects.text, Layouts.columnOfInts(2)).of(dbo).size)
  }

  @Test
  fun `a checksum changes when a row it covers changes`() {
    val before = MsIntroQueries.calculateSchemaPermissionsChecksum.of(dbo)
    // Turns off autocommit so the update below stays in an open transaction that can be undone.
    connection.autoCommit = false
    try {
      // Updates every permission row, so whichever rows dbo's checksum covers are changed.
      connection.createStatement().use { it.execute("update sys.database_permissions set state = 'W'") }
      assertNotEquals(before, MsIntroQueries.calculateSchemaPermissionsChecksum.of(dbo))
    } finally {
      // Undoes the update before other tests on the shared connection read the permission rows;
      // autocommit is restored only afterwards.
      connection.rollback()
      connection.autoCommit = true
    }
  }
}
