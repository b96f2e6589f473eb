/*
 * Checks how one attribute definition, a synDef for g:foo, answers the questions an import's
 * modifiers ask of it. with decorates a fresh Def with exactly one inherited attribute set and
 * returns it, so the tests can read a filter boolean or a renamed or prefixed Def from it. names
 * decorates a Def with nothing set and lists the names its first attribute item is found by.
 * Main.initAll must have run before any decoration.
 */
package silver.compiler.definition.env;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

/**
 * An import with only/hiding, with-renamings or a prefix sees an attribute definition (synDef)
 * the way the module reads it: kept when named by an only-filter and not when named by a
 * hiding-filter, found by the new name after a renaming, and by p:name under the prefix p.
 */
class ModuleFilterTest {

	@BeforeAll
	static void initGrammars() {
		// Runs before the tests so every Def can be decorated.
		silver.compiler.driver.Main.initAll();
	}

	private static NDef fooDef() {
		// A fresh synDef each call, with grammar g, a bogus location, full name g:foo, an empty
		// list and Integer type. It is invoked with a null origin context.
		return PsynDef.invoke(null, new StringCatter("g"), silver.core.PbogusLoc.invoke(null), new StringCatter("g:foo"), ConsCell.nil, new silver.compiler.definition.type.PintType(false));
	}

	// The Def decorated with one inherited attribute, as the module decorates it.
	private static DecoratedNode with(final NDef d, final int attr, final Object value) {
		// Every inherited slot but attr stays null, so each test reads only synthesized attributes
		// that depend on that one input.
		final Lazy[] inhs = new Lazy[NDef.num_inh_attrs];
		// Returns the same value whatever decoration context the Lazy is evaluated in.
		inhs[attr] = new Lazy() { public final Object eval(final DecoratedNode c) { return value; }};
		return d.decorate(TopNode.singleton, inhs, null, null);
	}

	// The names the (single) attribute item of a Def is found by.
	private static String names(final NDef d) {
		final DecoratedNode dd = d.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The attribute items this Def contributes; only the first is read below, so an empty list
		// would fail at head().
		final ConsCell items = dd.synthesized(Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
		final NEnvItem item = (NEnvItem) items.head();
		// envContribs is a list of pairs, and the first of each pair is a name the item is found
		// by.
		final ConsCell contribs = item.decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
		final StringBuilder sb = new StringBuilder();
		for (final Object p : contribs) {
			if (sb.length() > 0) sb.append(",");
			// Names are joined with commas in list order, for example "foo,g:foo" for the
			// unmodified definition.
			sb.append(silver.core.Pfst.invoke(null, p).toString());
		}
		return sb.toString();
	}

	@Test
	void onlyAndHidingFiltersKeepByShortOrFullName() {
		// Attribute indices: filterItems takes the list of names, and the two synthesized booleans
		// report inclusion under only and under hiding.
		final int items = Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def;
		final int only = Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def;
		final int hiding = Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def;
		final ConsCell foo = new ConsCell(new StringCatter("foo"), ConsCell.nil);
		final ConsCell bar = new ConsCell(new StringCatter("bar"), ConsCell.nil);
		final ConsCell full = new ConsCell(new StringCatter("g:foo"), ConsCell.nil);
		// An only-filter keeps the definition when it names either the short name foo or the full
		// name g:foo, and drops it for an unrelated bar.
		assertTrue((Boolean) with(fooDef(), items, foo).synthesized(only));
		assertTrue((Boolean) with(fooDef(), items, full).synthesized(only));
		assertFalse((Boolean) with(fooDef(), items, bar).synthesized(only));
		// The hiding-filter is the reverse: it drops the definition for foo and keeps it for bar.
		assertFalse((Boolean) with(fooDef(), items, foo).synthesized(hiding));
		assertTrue((Boolean) with(fooDef(), items, bar).synthesized(hiding));
	}

	@Test
	void renamingAndPrefixChangeTheNamesFoundBy() {
		// Unmodified, the definition is found by its short name first and then by its full name.
		assertEquals("foo,g:foo", names(fooDef()));
		final ConsCell renames = new ConsCell(new silver.core.Ppair(false, new StringCatter("foo"), new StringCatter("baz")), ConsCell.nil);
		// Renaming foo to baz leaves baz as the only name; the full name g:foo is no longer
		// listed.
		final NDef renamed = with(fooDef(), Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def, renames)
			.synthesized(Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
		assertEquals("baz", names(renamed));
		final ConsCell other = new ConsCell(new silver.core.Ppair(false, new StringCatter("bar"), new StringCatter("baz")), ConsCell.nil);
		// A renaming whose old name is bar does not match, so the names stay "foo,g:foo".
		final NDef unrenamed = with(fooDef(), Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def, other)
			.synthesized(Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
		assertEquals("foo,g:foo", names(unrenamed));
		// With pfx p, the prepended Def is found only by p:foo, with no bare or full name.
		final NDef prefixed = with(fooDef(), Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def, new StringCatter("p"))
			.synthesized(Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def);
		assertEquals("p:foo", names(prefixed));
	}
}
