package com.intellij.database.remote.jdba.sql

import java.sql.Connection
import java.sql.ResultSet

/**
 * The text of one scriptum entry and the layout that reads its result.
 */
class SqlQuery<T>(val text: String, val layout: (ResultSet) -> T) {
  /**
   * Binds [params] to the `?` marks of the text in order, executes it on [connection] and reads the result.
   */
  fun run(connection: Connection, vararg params: Any?): T =
    connection.prepareStatement(text).use { statement ->
      params.forEachIndexed { i, param -> statement.setObject(i + 1, param) }
      statement.executeQuery().use(layout)
    }
}
