/*
 * Builds SymIDs from the first fixture model file and checks their printed names and their
 * equality rules.
 */
package lantenor;

import static org.junit.Assert.*;

import org.junit.Test;

import JEngine.Model;
import elvimex.Fixtures;

public class SymIDTest {
	private final Model model;

	public SymIDTest() throws Exception {
		model = new Model(Fixtures.files()[0]);
	}

	/**
	 * The scan has no end test, so an absent name runs past the last symbol and getname throws
	 * IndexOutOfBoundsException.
	 */
	private SymID sym(String name, int cls) {
		for (int i = 0;; i++)
			if (model.getname(i).equals(name))
				return new SymID(model, i, cls);
	}

	@Test
	public void namesCarryClassAndElementSubscripts() {
		assertEquals("A(max)", sym("A", SymID.s_max).get_name());
		// For element 7, 7 = 2 * 3 + 1, so with base 1 the subscripts read 3 and 2.
		assertEquals("M[]", sym("M", -1).get_name());
		// M has two dimensions, the second of size 3, both with base 1.
		assertEquals("M[3,2]", sym("M", -1).get_name(7));
	}

	@Test
	public void classMinusOneMatchesAnyClass() {
		// Class -1 equals either class, in both argument orders.
		assertEquals(sym("A", -1), sym("A", SymID.s_min));
		assertEquals(sym("A", SymID.s_max), sym("A", -1));
		assertNotEquals(sym("A", SymID.s_max), sym("A", SymID.s_min));
		assertNotEquals(sym("A", -1), sym("B", -1));
		assertNotEquals(sym("A", -1), new IdxID());
	}
}
