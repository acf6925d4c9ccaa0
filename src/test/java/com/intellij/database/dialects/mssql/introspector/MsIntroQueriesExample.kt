package com.intellij.database.dialects.mssql.introspector

import java.sql.DriverManager

/**
 * Reads the session, the databases and the schemas of a server, and the tables and columns of the session's schema,
 * printing each row's fields. The one argument is a JDBC URL, the SQL Server stand-in's by default.
 */
object MsIntroQueriesExample {
  /**
   * The SQL Server stand-in of stubs/: H2 opened with the catalog and the sample rows.
   */
  const val STAND_IN_URL = "jdbc:h2:mem:sample;MODE=MSSQLServer;" +
    "INIT=runscript from 'classpath:standin-catalog.sql'\\;runscript from 'classpath:standin-sample.sql'"

  @JvmStatic
  fun main(args: Array<String>) {
    DriverManager.getConnection(args.firstOrNull() ?: STAND_IN_URL).use { connection ->
      val session = MsIntroQueries.queryCurrentSessionInfo.run(connection)
      print("Session", session)
      MsIntroQueries.listDatabases.run(connection).forEach { print("Database", it) }
      MsIntroQueries.listSchemas.run(connection).forEach { print("Schema", it) }
      MsIntroQueries.retrieveTables.run(connection, session.schema_id).forEach { print("Table", it) }
      MsIntroQueries.retrieveColumns.run(connection, session.schema_id).forEach { print("Column", it) }
    }
  }

  private fun print(kind: String, row: Any) =
    println("$kind: " + row.javaClass.fields.joinToString { "${it.name}=${it.get(row)}" })
}
