/*
 * Emits VexRiscv Verilog, using IntAluBbPlugin when any argument is given, else EfxCPUSp1Plugin.
 */
package saxon.board.efinix

import spinal.core._
import vexriscv.VexRiscv

object EfxCPUSp1Gen extends App {
  SpinalVerilog(new VexRiscv(if (args.isEmpty) new EfxCPUSp1Plugin else new IntAluBbPlugin))
}
