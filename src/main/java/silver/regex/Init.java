/*
 * Sets up the regex grammar's runtime tables in three phases, each guarded by a flag so it runs
 * once, with the phases of silver.core, silver.langutil and silver.langutil.pp run first. The
 * static int fields at the bottom give each Regex attribute and each production local a slot
 * number. setupInheritedAttributes records the attribute names in those slots.
 * initProductionAttributeDefinitions fills the slots with lazy equations for the pretty-printing
 * layers and for derivative matching, then registers the nonterminal and its ten productions.
 * postInit registers every attribute occurrence by name with RTTIManager, and matchStep is where a
 * character enters a regex as wrt.
 */
package silver.regex;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Besides wiring the productions, init installs the matching equations (nullable,
 * the derivative with respect to a character, and the pretty-printing defaults) that the
 * grammar's files leave to this class.
 */
public class Init {
	/**
	 * One flag per phase, so a repeated or re-entrant call to a phase returns before doing any
	 * work twice.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before the dependencies run, so a cycle of grammar Init classes that
		// leads back here stops at the check above.
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		// Slot names go in before the dependencies initialise, and this grammar's equations are
		// installed only after them, since basePP's default calls silver.langutil.pp.Pparens.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		// Dependencies finish their post-init before this grammar registers its own occurrences.
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		postInit();
		// Register attribute occurrences
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:langutil:pp", silver_langutil_pp__ON__silver_regex_Regex);
		// Each registration pairs the nonterminal name with the attribute's full name and its
		// slot, matching the names stored by setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:basePP", silver_regex_basePP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:altPP", silver_regex_altPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:seqPP", silver_regex_seqPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:classPP", silver_regex_classPP__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:nullable", silver_regex_nullable__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:simplDeriv", silver_regex_simplDeriv__ON__silver_regex_Regex);
		RTTIManager.registerOccurs("silver:regex:Regex", "silver:regex:wrt", silver_regex_wrt__ON__silver_regex_Regex);
	}

	/**
	 * Slots are the index fields below, which are final and set when the class loads, so the
	 * arrays can be filled before any dependency's init.
	 */
	private static void setupInheritedAttributes() {
		// Attribute occurrences for: silver:regex:Regex
		NRegex.occurs_syn[silver_langutil_pp__ON__silver_regex_Regex] = "silver:langutil:pp";
		NRegex.occurs_syn[silver_regex_basePP__ON__silver_regex_Regex] = "silver:regex:basePP";
		NRegex.occurs_syn[silver_regex_altPP__ON__silver_regex_Regex] = "silver:regex:altPP";
		NRegex.occurs_syn[silver_regex_seqPP__ON__silver_regex_Regex] = "silver:regex:seqPP";
		NRegex.occurs_syn[silver_regex_classPP__ON__silver_regex_Regex] = "silver:regex:classPP";
		NRegex.occurs_syn[silver_regex_nullable__ON__silver_regex_Regex] = "silver:regex:nullable";
		NRegex.occurs_syn[silver_regex_simplDeriv__ON__silver_regex_Regex] = "silver:regex:simplDeriv";
		// wrt is the only inherited attribute, so it takes inherited slot 0; the seven synthesized
		// attributes use slots 0 to 6 in the declaration order of the index fields.
		NRegex.occurs_inh[silver_regex_wrt__ON__silver_regex_Regex] = "silver:regex:wrt";
		// Local attributes for: silver:regex:char and silver:regex:charRange
		Pchar.occurs_local[silver_regex_char__ON__silver_regex_char] = "silver:regex:char:local:silver:regex:char";
		PcharRange.occurs_local[silver_regex_lChar__ON__silver_regex_charRange] = "silver:regex:charRange:local:silver:regex:lChar";
		PcharRange.occurs_local[silver_regex_uChar__ON__silver_regex_charRange] = "silver:regex:charRange:local:silver:regex:uChar";
	}

	private static void initProductionAttributeDefinitions() {
		// aspect default production top::Regex ::=
		// The pretty-printing layers fall through: pp to altPP to seqPP to basePP; a production
		// that prints at a tighter layer only brackets itself at basePP, and only character-class
		// forms have a classPP.
		NRegex.defaultSynthesizedAttributes[silver_langutil_pp__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.synthesized(silver_regex_altPP__ON__silver_regex_Regex);
		}};
		NRegex.defaultSynthesizedAttributes[silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.synthesized(silver_regex_seqPP__ON__silver_regex_Regex);
		}};
		NRegex.defaultSynthesizedAttributes[silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.synthesized(silver_regex_basePP__ON__silver_regex_Regex);
		}};
		NRegex.defaultSynthesizedAttributes[silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The default basePP wraps the node's own altPP in Pparens, so a node that prints only
			// at the alternation layer is bracketed when a tighter layer asks for it.
			return silver.langutil.pp.Pparens.invoke(new OriginContext(context.getNode(), null), context.synthesized(silver_regex_altPP__ON__silver_regex_Regex));
		}};
		NRegex.defaultSynthesizedAttributes[silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Forms other than character classes report no class rendering: the default classPP is
			// an empty Maybe, and only productions that set it return a value.
			return new silver.core.Pnothing(false);
		}};

		// Matching by derivatives: r matches c::s when the derivative of r with respect to c
		// matches s, and r matches "" when r is nullable. simplDeriv is the derivative built
		// through the simplifying constructors below, so repeated steps do not pile up empty
		// and epsilon nodes.

		// aspect production empty  top.nullable = false;  top.simplDeriv = empty();
		Pempty.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// empty matches nothing, not even the empty string, and stays empty under any
			// derivative.
			return Boolean.FALSE;
		}};
		Pempty.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Each evaluation builds a fresh node whose construction origin is this node.
			return new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		}};
		// aspect production epsilon  top.nullable = true;  top.simplDeriv = empty();
		Pepsilon.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Boolean.TRUE;
		}};
		Pepsilon.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		}};
		// aspect production char  top.nullable = false;  top.simplDeriv = if top.wrt == c then epsilon() else empty();
		Pchar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Boolean.FALSE;
		}};
		Pchar.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// wrt is unboxed as an int, so a character compares by its code.
			final int wrt = ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue();
			final int c = ((Integer)context.childAsIs(Pchar.i_c)).intValue();
			// With c = 'a' (97), wrt 97 gives epsilon, which is the one character matched; any
			// other wrt gives empty.
			return c == wrt ? (NRegex)new Pepsilon(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false) : new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		}};
		// aspect production charRange  top.nullable = false;  top.simplDeriv = if l <= top.wrt && top.wrt <= u then epsilon() else empty();
		PcharRange.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Boolean.FALSE;
		}};
		PcharRange.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Both bounds are inclusive and compared as ints.
			final int wrt = ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue();
			final int l = ((Integer)context.childAsIs(PcharRange.i_l)).intValue();
			final int u = ((Integer)context.childAsIs(PcharRange.i_u)).intValue();
			// With l = 'a' (97) and u = 'z' (122), wrt 'm' (109) gives epsilon and wrt 'A' (65)
			// gives empty; a range with l greater than u never yields epsilon.
			return l <= wrt && wrt <= u ? (NRegex)new Pepsilon(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false) : new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		}};
		// aspect production wildChar  top.nullable = false;  top.simplDeriv = if top.wrt == '\n' then empty() else epsilon();
		PwildChar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Boolean.FALSE;
		}};
		PwildChar.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final int wrt = ((Integer)context.inherited(silver_regex_wrt__ON__silver_regex_Regex)).intValue();
			// The wildcard consumes any single character except the newline.
			return wrt == '\n' ? (NRegex)new Pempty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false) : new Pepsilon(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
		}};
		// aspect production alt  top.nullable = r1.nullable || r2.nullable;  top.simplDeriv = simplAlt(r1.simplDeriv, r2.simplDeriv);
		Palt.childInheritedAttributes[Palt.i_r1][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
		}};
		Palt.childInheritedAttributes[Palt.i_r2][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
		}};
		Palt.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The || short-circuits, so r2.nullable is not evaluated when r1 is nullable.
			return Boolean.valueOf(((Boolean)context.childDecorated(Palt.i_r1).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() || ((Boolean)context.childDecorated(Palt.i_r2).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue());
		}};
		Palt.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The derivative of an alternation is the alternation of the branch derivatives.
			final NRegex d1 = (NRegex)context.childDecorated(Palt.i_r1).synthesized(silver_regex_simplDeriv__ON__silver_regex_Regex);
			final NRegex d2 = (NRegex)context.childDecorated(Palt.i_r2).synthesized(silver_regex_simplDeriv__ON__silver_regex_Regex);
			// empty is the unit of alternation
			if (d1 instanceof Pempty) return d2;
			// When both are empty, the first test returns d2, which is itself empty, so no alt of
			// two empties is built.
			if (d2 instanceof Pempty) return d1;
			return new Palt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, d1, d2);
		}};
		// aspect production seq  top.nullable = r1.nullable && r2.nullable;
		// top.simplDeriv = simplAlt(simplSeq(r1.simplDeriv, r2), if r1.nullable then r2.simplDeriv else empty());
		Pseq.childInheritedAttributes[Pseq.i_r1][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
		}};
		Pseq.childInheritedAttributes[Pseq.i_r2][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
		}};
		Pseq.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The sequence matches the empty string only if both halves do.
			return Boolean.valueOf(((Boolean)context.childDecorated(Pseq.i_r1).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue() && ((Boolean)context.childDecorated(Pseq.i_r2).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue());
		}};
		Pseq.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final NRegex d1 = (NRegex)context.childDecorated(Pseq.i_r1).synthesized(silver_regex_simplDeriv__ON__silver_regex_Regex);
			// r2 is taken undecorated because after r1 consumes the character, the whole of r2
			// remains to be matched and goes into the new seq unchanged.
			final NRegex r2 = (NRegex)context.childAsIs(Pseq.i_r2);
			// empty absorbs a sequence; epsilon is its unit
			final NRegex left = d1 instanceof Pempty ? d1 : d1 instanceof Pepsilon ? r2 : new Pseq(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, d1, r2);
			// If r1 cannot be empty, the character cannot start r2, so r2's derivative is never
			// computed.
			if (!((Boolean)context.childDecorated(Pseq.i_r1).synthesized(silver_regex_nullable__ON__silver_regex_Regex)).booleanValue()) return left;
			// When r1 is nullable, the character may instead be the first of r2. For seq(star(char
			// 'a'), char 'b') with wrt 'b', left is empty and d2 is epsilon, so the result is
			// epsilon.
			final NRegex d2 = (NRegex)context.childDecorated(Pseq.i_r2).synthesized(silver_regex_simplDeriv__ON__silver_regex_Regex);
			if (left instanceof Pempty) return d2;
			if (d2 instanceof Pempty) return left;
			return new Palt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, left, d2);
		}};
		// aspect production star  top.nullable = true;  top.simplDeriv = simplSeq(r.simplDeriv, top);
		Pstar.childInheritedAttributes[Pstar.i_r][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.inherited(silver_regex_wrt__ON__silver_regex_Regex);
		}};
		Pstar.synthesizedAttributes[silver_regex_nullable__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// A star always matches the empty string, whatever its body.
			return Boolean.TRUE;
		}};
		Pstar.synthesizedAttributes[silver_regex_simplDeriv__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final NRegex d = (NRegex)context.childDecorated(Pstar.i_r).synthesized(silver_regex_simplDeriv__ON__silver_regex_Regex);
			// again is a fresh star over the undecorated body, used as the remaining repetitions
			// after one pass of the body.
			final NRegex again = new Pstar(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIs(Pstar.i_r));
			// For star(char 'a') with wrt 'a', d is epsilon, so the result is star(char 'a')
			// again; with wrt 'b', d is empty and so is the result.
			return d instanceof Pempty ? d : d instanceof Pepsilon ? again : new Pseq(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, d, again);
		}};
		// opt and plus forward (to alt(r, epsilon()) and seq(r, star(r))), so they get nullable
		// and simplDeriv from their forwards, which receive wrt with the other inherited attributes.
		// matchStep(r, c): r.wrt = c;
		PmatchStep.childInheritedAttributes[PmatchStep.i_r][silver_regex_wrt__ON__silver_regex_Regex] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// This is the only wrt equation here that does not copy the parent's wrt: the
			// character child c of matchStep becomes r's wrt, which starts a derivative step.
			return context.childAsIs(PmatchStep.i_c);
		}};

		/** Generating initialisation for each production of silver:regex:Regex **/
		RTTIManager.registerNonterminal(NRegex.nonterminalton);
		Palt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Palt.prodleton);
		Pchar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchar.prodleton);
		PcharRange.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcharRange.prodleton);
		Pempty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pempty.prodleton);
		Pepsilon.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pepsilon.prodleton);
		// opt and plus get no equations in this class; they rely on their forwards as noted above.
		Popt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Popt.prodleton);
		Pplus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pplus.prodleton);
		Pseq.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pseq.prodleton);
		Pstar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pstar.prodleton);
		PwildChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildChar.prodleton);
	}

	/**
	 * These counters must be declared above the index fields, so each starts at 0 before the
	 * increments below read it.
	 */
	public static int count_inh__ON__Regex = 0;
	public static int count_syn__ON__Regex = 0;
	/**
	 * Per-production local counts; apart from char and charRange, which the index fields below
	 * raise, each stays 0.
	 */
	public static int count_local__ON__silver_regex_alt = 0;
	public static int count_local__ON__silver_regex_char = 0;
	public static int count_local__ON__silver_regex_charRange = 0;
	public static int count_local__ON__silver_regex_empty = 0;
	public static int count_local__ON__silver_regex_epsilon = 0;
	public static int count_local__ON__silver_regex_opt = 0;
	public static int count_local__ON__silver_regex_plus = 0;
	public static int count_local__ON__silver_regex_seq = 0;
	public static int count_local__ON__silver_regex_star = 0;
	public static int count_local__ON__silver_regex_wildChar = 0;
	public static int count_local__ON__silver_regex_escapeRegexChar = 0;
	public static int count_local__ON__silver_regex_escapeRegexClassChar = 0;
	public static int count_local__ON__silver_regex_matchStep = 0;
	public static int count_local__ON__silver_regex_matches = 0;
	public static int count_local__ON__silver_regex_regexLiteral = 0;

	/**
	 * Each post-increment returns the counter's old value, so wrt gets inherited slot 0 and the
	 * counter becomes 1.
	 */
	public static final int silver_regex_wrt__ON__silver_regex_Regex = count_inh__ON__Regex++;
	public static final int silver_langutil_pp__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_basePP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_altPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_seqPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_classPP__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_nullable__ON__silver_regex_Regex = count_syn__ON__Regex++;
	/**
	 * simplDeriv takes synthesized slot 6, leaving count_syn__ON__Regex at 7, the size the
	 * synthesized slot tables need.
	 */
	public static final int silver_regex_simplDeriv__ON__silver_regex_Regex = count_syn__ON__Regex++;
	public static final int silver_regex_char__ON__silver_regex_char = count_local__ON__silver_regex_char++;
	/**
	 * lChar gets 0 and uChar gets 1, leaving count_local__ON__silver_regex_charRange at 2.
	 */
	public static final int silver_regex_lChar__ON__silver_regex_charRange = count_local__ON__silver_regex_charRange++;
	public static final int silver_regex_uChar__ON__silver_regex_charRange = count_local__ON__silver_regex_charRange++;

	static final DecoratedNode context = TopNode.singleton;
}
