package com.intellij.database.remote.jdba.core

import java.math.BigDecimal
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.HexFormat

/**
 * Layouts read a JDBC result: structOf maps the current row, the others read the whole result.
 */
object Layouts {
  private val HEX = HexFormat.of().withUpperCase()

  /**
   * Maps the current row onto a new [C]: each column to the public field of the same name, in any case, converted to
   * the field's type, a binary value to a String as hex digits. A NULL leaves the field's initial value.
   */
  fun <C> structOf(c: Class<C>): (ResultSet) -> C {
    val fields = c.fields.associateBy { it.name.lowercase() }
    return { rs ->
      val struct = c.getDeclaredConstructor().newInstance()
      for (i in 1..rs.metaData.columnCount) {
        val label = rs.metaData.getColumnLabel(i)
        val field = fields[label.lowercase()] ?: throw IllegalArgumentException("No field $label in ${c.name}")
        val value = when (field.type) {
          Boolean::class.java -> rs.getBoolean(i)
          Byte::class.java -> rs.getByte(i)
          Short::class.java -> rs.getShort(i)
          Int::class.java -> rs.getInt(i)
          Long::class.java, Long::class.javaObjectType -> rs.getLong(i)
          Char::class.java, Char::class.javaObjectType -> rs.getString(i)?.firstOrNull()
          String::class.java -> rs.getObject(i).let { if (it is ByteArray) HEX.formatHex(it) else rs.getString(i) }
          Timestamp::class.java -> rs.getTimestamp(i)
          BigDecimal::class.java -> rs.getBigDecimal(i)
          else -> rs.getObject(i)
        }
        if (!rs.wasNull()) field.set(struct, value)
      }
      struct
    }
  }

  /**
   * The struct of the result's one row.
   */
  fun <C> rowOf(struct: (ResultSet) -> C): (ResultSet) -> C = { rs -> rs.next(); struct(rs) }

  /**
   * One struct per row.
   */
  fun <C> listOf(struct: (ResultSet) -> C): (ResultSet) -> List<C> =
    { rs -> generateSequence { if (rs.next()) struct(rs) else null }.toList() }

  /**
   * The first column of the first row as a [C].
   */
  fun <C> singleOf(c: Class<C>): (ResultSet) -> C = { rs -> rs.next(); rs.getObject(1, c) }

  /**
   * The first column of every row; [capacity] is the starting capacity, not a limit.
   */
  fun columnOfInts(capacity: Int): (ResultSet) -> IntArray =
    { rs -> ArrayList<Int>(capacity).apply { while (rs.next()) add(rs.getInt(1)) }.toIntArray() }

  /**
   * The first column of every row; [capacity] is the starting capacity, not a limit.
   */
  fun columnOfLongs(capacity: Int): (ResultSet) -> LongArray =
    { rs -> ArrayList<Long>(capacity).apply { while (rs.next()) add(rs.getLong(1)) }.toLongArray() }
}
