package com.intellij.database.remote.jdba.sql

import java.sql.ResultSet

/**
 * The named entries of a SQL script; each entry starts at a header line "-- Name" and runs to the next one.
 */
class Scriptum private constructor(private val entries: Map<String, String>) {
  /**
   * The query of the entry [name], its result read by [layout]; fails at once when there is no such entry.
   */
  fun <T> query(name: String, layout: (ResultSet) -> T): SqlQuery<T> =
    SqlQuery(entries[name] ?: throw IllegalArgumentException("No entry '$name' in the scriptum"), layout)

  companion object {
    private val HEADER = Regex("^-- (\\w+)$", RegexOption.MULTILINE)

    /**
     * The scriptum that ships beside [owner] as the resource named after it with the extension .sql.
     */
    @JvmStatic
    fun of(owner: Class<*>): Scriptum {
      val name = owner.simpleName + ".sql"
      val text = owner.getResource(name)?.readText()
        ?: throw IllegalStateException("No scriptum $name beside ${owner.name}")
      val headers = HEADER.findAll(text).toList()
      return Scriptum(headers.withIndex().associate { (i, header) ->
        val end = headers.getOrNull(i + 1)?.range?.first ?: text.length
        header.groupValues[1] to text.substring(header.range.last + 1, end).trim()
      })
    }
  }
}
