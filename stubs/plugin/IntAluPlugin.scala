// Stand-in for VexRiscv, the CPU generator that hosts these plugins, which no registry serves.
package vexriscv.plugin

import spinal.core._
import vexriscv._

abstract class IntAluPlugin {
  def build(pipeline: VexRiscv): Unit
}

object IntAluPlugin {
  object AluBitwiseCtrlEnum extends SpinalEnum { val XOR, OR, AND = newElement() }
  object AluCtrlEnum extends SpinalEnum { val ADD_SUB, SLT_SLTU, BITWISE = newElement() }
  val ALU_BITWISE_CTRL = new Stageable("ALU_BITWISE_CTRL", AluBitwiseCtrlEnum())
  val ALU_CTRL = new Stageable("ALU_CTRL", AluCtrlEnum())
}
