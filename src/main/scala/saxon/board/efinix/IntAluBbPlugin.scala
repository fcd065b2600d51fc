/*
 * Puts the integer ALU's result selection in the execute stage into a black-box instance. The
 * plugins feed it the stage's operands, control enums, less flag and add/sub result, and publish
 * its output as REGFILE_WRITE_DATA. The two plugin classes differ only in the instance name.
 */
package saxon.board.efinix

import spinal.core._
import vexriscv.plugin._
import vexriscv.VexRiscv

class EfxCPUSp1() extends BlackBox{
  import IntAluPlugin._

  val src1 = in Bits(32 bits)
  val src2 = in Bits(32 bits)
  val bitCtrl = in(ALU_BITWISE_CTRL())
  val ctrl = in(ALU_CTRL())
  val less = in Bool()
  val addSub = in Bits(32 bits)
  val result = out Bits(32 bits)

  /**
   * Picks AND, OR or XOR of the two sources according to bitCtrl.
   */
  val bitwise = bitCtrl.mux(
    AluBitwiseCtrlEnum.AND    -> (src1 & src2),
    AluBitwiseCtrlEnum.OR     -> (src1 | src2),
    AluBitwiseCtrlEnum.XOR    -> (src1 ^ src2)
  )

  // Example: ctrl ADD_SUB passes addSub through unchanged, while SLT_SLTU returns the less flag as
  // a 32-bit value.
  result := ctrl.mux(
    AluCtrlEnum.BITWISE  -> bitwise,
    AluCtrlEnum.SLT_SLTU -> less.asBits(32 bit),
    AluCtrlEnum.ADD_SUB  -> addSub
  )
}



class IntAluBbPlugin extends IntAluPlugin {

  /**
   * Overrides the parent's build, so the execute-stage result comes from the black-box instance.
   */
  override def build(pipeline: VexRiscv): Unit = {
    import pipeline._
    import pipeline.config._
    import IntAluPlugin._

    execute plug new Area {
      import execute._

      val bb = new EfxCPUSp1()
      bb.src1 <> input(SRC1)
      bb.src2 <> input(SRC2)
      bb.bitCtrl <> input(ALU_BITWISE_CTRL)
      bb.ctrl <> input(ALU_CTRL)
      bb.less <> input(SRC_LESS)
      bb.addSub <> input(SRC_ADD_SUB)
      // insert publishes the result as this stage's REGFILE_WRITE_DATA for later stages to read.
      bb.result <> insert(REGFILE_WRITE_DATA)
    }
  }
}



class EfxCPUSp1Plugin extends IntAluPlugin {

  override def build(pipeline: VexRiscv): Unit = {
    import pipeline._
    import pipeline.config._
    import IntAluPlugin._

    execute plug new Area {
      import execute._

      val bb = new EfxCPUSp1()
      bb.src1 <> input(SRC1)
      bb.src2 <> input(SRC2)
      bb.bitCtrl <> input(ALU_BITWISE_CTRL)
      bb.ctrl <> input(ALU_CTRL)
      bb.less <> input(SRC_LESS)
      bb.addSub <> input(SRC_ADD_SUB)
      bb.result <> insert(REGFILE_WRITE_DATA)
      // Gives the instance a fixed name instead of the name derived from the val.
      bb.setName("EfxCPUSp1_inst")
    }
  }
}
