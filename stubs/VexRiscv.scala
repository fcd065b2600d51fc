// Stand-in for VexRiscv, the CPU generator that hosts these plugins, which no registry serves.
package vexriscv

import spinal.core._
import vexriscv.plugin.IntAluPlugin

class Stageable[T <: Data](val name: String, t: => T) extends HardType(t)

// What the stage inputs comes in as a port of the CPU, what it inserts goes out as one.
class Stage extends Area {
  def plug(area: Area) = area.setName(getName())
  def input[T <: Data](s: Stageable[T]) = in(s()).setName(s.name)
  def insert[T <: Data](s: Stageable[T]) = out(s()).setName(s.name)
}

class VexRiscv(plugins: IntAluPlugin*) extends Component {
  object config {
    val SRC1 = new Stageable("SRC1", Bits(32 bits))
    val SRC2 = new Stageable("SRC2", Bits(32 bits))
    val SRC_ADD_SUB = new Stageable("SRC_ADD_SUB", Bits(32 bits))
    val REGFILE_WRITE_DATA = new Stageable("REGFILE_WRITE_DATA", Bits(32 bits))
    val SRC_LESS = new Stageable("SRC_LESS", Bool())
  }
  val execute = new Stage
  plugins.foreach(_.build(this))
}
