/*
 * Checks that messages print with file, line, column and severity, and that a document with a hard
 * line break lays out as two lines. The grammar's init phases run once, in order, first.
 */
package silver.langutil;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import silver.core.Ploc;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PrealLine;
import silver.langutil.pp.PshowDoc;
import silver.langutil.pp.Ptext;

class LangutilTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	void messagesPrintWithTheirLocationAndSeverity() {
		// Only the file name and the first two numbers, 3 and 7, appear in the output, as
		// line:column.
		final Ploc loc = new Ploc(new StringCatter("Foo.sv"), 3, 7, 3, 9, 40, 42);
		final ConsCell msgs = new ConsCell(new Perr(loc, new StringCatter("bad thing")),
				new ConsCell(new Pwrn(loc, new StringCatter("odd thing")), ConsCell.nil));
		assertEquals("Foo.sv:3:7: error: bad thing\nFoo.sv:3:7: warning: odd thing",
				PmessagesToString.invoke(oc, msgs).toString());
	}

	@Test
	void documentIsLaidOut() {
		final Object doc = new Pcat(new Ptext(new StringCatter("a")), new Pcat(new PrealLine(), new Ptext(new StringCatter("b"))));
		// The width of 80 is far more than the text needs, yet realLine still breaks the line.
		assertEquals("a\nb", PshowDoc.invoke(oc, 80, doc).toString());
	}
}
