/*
 * SQL Server stand-in: the T-SQL built-ins that the scriptum calls, as static methods that standin-catalog.sql
 * registers as H2 aliases. Each answers from the stand-in's own rows: the catalog tables of schema sys and the
 * session, server properties and collations of schema standin.
 */
import com.intellij.database.remote.jdba.sql.SqlQuery
import java.sql.Connection
import java.sql.ResultSet

private fun Connection.first(sql: String, vararg params: Any?): Any? =
  SqlQuery(sql) { rs -> if (rs.next()) rs.getObject(1) else null }.run(this, *params)

/** db_id(): the session's database. */
fun dbId(c: Connection): Int? = c.first("select database_id from standin.session") as Int?

/** db_name(): the session's database. */
fun dbName(c: Connection): String? =
  c.first("select d.name from sys.databases d join standin.session s on s.database_id = d.database_id") as String?

/** schema_id(): the session's default schema. */
fun schemaId(c: Connection): Int? = c.first("select schema_id from standin.session") as Int?

/** schema_name(): the session's default schema. */
fun schemaName(c: Connection): String? =
  c.first("select x.name from sys.schemas x join standin.session s on s.schema_id = x.schema_id") as String?

/** serverproperty(name). */
fun serverproperty(c: Connection, name: String?): String? =
  c.first("select value from standin.server_properties where name = ?", name) as String?

/** checksum(values...): a hash of the values. */
fun checksum(vararg values: String?): Int = values.contentHashCode()

/** parsename(name, part): part 1 is the object, 2 the schema, 3 the database of a dotted name. */
fun parsename(name: String?, part: Int): String? =
  name?.split('.')?.asReversed()?.getOrNull(part - 1)?.removeSurrounding("[", "]")

/** object_id(name): the id of a schema object of the session's database, the schema defaulting to the session's. */
fun objectId(c: Connection, name: String?): Int? =
  if (name == null || parsename(name, 3).let { it != null && it != dbName(c) }) null
  else c.first(
    "select o.object_id from sys.objects o join sys.schemas s on s.schema_id = o.schema_id " +
      "where s.name = ? and o.name = ?",
    parsename(name, 2) ?: schemaName(c), parsename(name, 1)) as Int?

/** sql_variant_property(value, 'BaseType'): the stand-in keeps every sql_variant as a string, so nvarchar. */
fun sqlVariantProperty(value: String?, property: String?): String? =
  if (value != null && property == "BaseType") "nvarchar" else null

/** sys.fn_helpcollations(). */
fun fnHelpcollations(c: Connection): ResultSet =
  c.createStatement().executeQuery("select name, description from standin.collations")
