/*
 * Runs the generator without and with an argument, then checks the written VexRiscv.v for an
 * EfxCPUSp1 instance wired to the expected pipeline nets.
 */
package saxon.board.efinix

import org.junit.Assert._
import org.junit.Test
import scala.io.Source

class EfxCPUSp1GenTest {
  def assertWired(args: Array[String], inst: String): Unit = {
    EfxCPUSp1Gen.main(args)
    val verilog = Source.fromFile("VexRiscv.v").mkString
    assertTrue(verilog.contains(s"EfxCPUSp1 $inst ("))
    // Spaces are removed so matches ignore Verilog spacing.
    val wires = verilog.replace(" ", "")
    // Names pair up as a port, then the net it must connect to.
    for (Array(port, net) <- "src1 SRC1 src2 SRC2 bitCtrl ALU_BITWISE_CTRL ctrl ALU_CTRL less SRC_LESS addSub SRC_ADD_SUB".split(" ").grouped(2))
      assertTrue(port, wires.contains(s".$port($net"))
    assertTrue(wires.contains(s"assignREGFILE_WRITE_DATA=${inst}_result;"))
  }

  @Test def efxCPUSp1Plugin(): Unit = assertWired(Array(), "EfxCPUSp1_inst")

  @Test def intAluBbPlugin(): Unit = assertWired(Array("bb"), "execute_bb")
}
