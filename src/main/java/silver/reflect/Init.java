package silver.reflect;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.core.NEither;
import silver.core.NParseResult;
import silver.core.Pleft;
import silver.core.Pright;
import silver.reflect.concretesyntax.NAST_c;

/**
 * Startup for this grammar runs in three phases: initAllStatics, then init, then postInit. Each
 * phase is guarded by its own flag, so repeated or cyclic calls across grammars (the concrete
 * syntax grammar imports this one back) run the body at most once.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		// Import statics
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		// This is a call to this same class. It returns at once because preInit is already true.
		silver.reflect.Init.initAllStatics();
	}

	/**
	 * Fills this grammar's occurrence tables first, then runs the dependencies' init, then
	 * defines the attribute equations, which include the aspects on silver:core's AST productions.
	 */
	public static void init() {
		if(init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.util.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.reflect.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Occurrences are registered only after every dependency has finished its own postInit.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.reflect.Init.postInit();
		// Register attribute occurrences
		RTTIManager.registerOccurs("silver:core:AST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:astsLength", silver_reflect_astsLength__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedAST);
	}

	/**
	 * Names each slot this grammar adds to silver:core's AST nonterminals, and sets up the two
	 * locals of deserializeAST: result (a ParseResult) and parseTree (an AST_c), each with slot
	 * arrays sized by its own nonterminal so that it can be decorated.
	 */
	private static void setupInheritedAttributes() {
		silver.core.NAST.occurs_syn[silver_reflect_serialize__ON__silver_core_AST] = "silver:reflect:serialize";
		silver.core.NASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_ASTs] = "silver:reflect:serialize";
		silver.core.NASTs.occurs_syn[silver_reflect_astsLength__ON__silver_core_ASTs] = "silver:reflect:astsLength";
		silver.core.NNamedASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedASTs] = "silver:reflect:serialize";
		silver.core.NNamedAST.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedAST] = "silver:reflect:serialize";
		// Local attribute for: silver:reflect:Util_sv
		PdeserializeAST.localInheritedAttributes[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy[NParseResult.num_inh_attrs];
		PdeserializeAST.localTransInheritedAttributes[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy[NParseResult.num_syn_attrs][];
		PdeserializeAST.localTransDecSites[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy[NParseResult.num_syn_attrs];
		PdeserializeAST.occurs_local[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:silver:reflect:Util_sv:21:2:result";
		PdeserializeAST.localInheritedAttributes[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy[NAST_c.num_inh_attrs];
		PdeserializeAST.localTransInheritedAttributes[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy[NAST_c.num_syn_attrs][];
		PdeserializeAST.localTransDecSites[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy[NAST_c.num_syn_attrs];
		PdeserializeAST.occurs_local[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:silver:reflect:Util_sv:22:2:parseTree";
	}

	/**
	 * The serialize equations print an AST in the syntax that the parser below reads back:
	 * prod(children, name=value), terminal(name, "lexeme", location), [items], "string", numbers,
	 * true and false. Any child that cannot be serialized (an anyAST) makes the whole result a
	 * left carrying the reason.
	 */
	private static void initProductionAttributeDefinitions() {
		// local result :: ParseResult<AST_c> = parse(text, fileName);
		PdeserializeAST.localAttributes[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Pparse.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PdeserializeAST.i_text), context.childAsIsLazy(PdeserializeAST.i_fileName));
		}};
		// local parseTree :: AST_c = result.parseTree;
		PdeserializeAST.localAttributes[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		}};

		// top.serialize = right(prodName ++ "(" ++ children ++ ", " ++ annotations ++ ")"), with the
		// ", " only when both lists are non-empty.
		silver.core.PnonterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither children = (NEither)context.childDecorated(1).synthesized(silver_reflect_serialize__ON__silver_core_ASTs);
			if(children instanceof Pleft) return children;
			final NEither annotations = (NEither)context.childDecorated(2).synthesized(silver_reflect_serialize__ON__silver_core_NamedASTs);
			if(annotations instanceof Pleft) return annotations;
			final String c = children.getChild(0).toString();
			final String a = annotations.getChild(0).toString();
			return new Pright(false, new StringCatter(context.childAsIs(0).toString() + "(" + c + (c.isEmpty() || a.isEmpty() ? "" : ", ") + a + ")"));
		}};
		// top.serialize = right("terminal(" ++ terminalName ++ ", \"" ++ escapeString(lexeme) ++ "\", " ++ location ++ ")"),
		// where the location is serialized through its own reflected AST.
		silver.core.PterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither location = Pserialize.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(2));
			if(location instanceof Pleft) return location;
			return new Pright(false, new StringCatter("terminal(" + context.childAsIs(0).toString() + ", \"" + silver.core.PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1)).toString() + "\", " + location.getChild(0).toString() + ")"));
		}};
		// top.serialize = right("[" ++ vals ++ "]")
		silver.core.PlistAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither vals = (NEither)context.childDecorated(0).synthesized(silver_reflect_serialize__ON__silver_core_ASTs);
			if(vals instanceof Pleft) return vals;
			return new Pright(false, new StringCatter("[" + vals.getChild(0).toString() + "]"));
		}};
		// top.serialize = right("\"" ++ escapeString(s) ++ "\"")
		silver.core.PstringAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter("\"" + silver.core.PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0)).toString() + "\""));
		}};
		// Integers, floats and booleans are written as their toString.
		silver.core.PintegerAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter(String.valueOf((Object)context.childAsIs(0))));
		}};
		silver.core.PfloatAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter(String.valueOf((Object)context.childAsIs(0))));
		}};
		silver.core.PbooleanAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter(String.valueOf((Object)context.childAsIs(0))));
		}};
		// A foreign value has no written form.
		silver.core.PanyAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pleft(false, new StringCatter("Can't serialize anyAST"));
		}};

		// The list forms join their elements' serializations with ", ".
		silver.core.PconsAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither h = (NEither)context.childDecorated(0).synthesized(silver_reflect_serialize__ON__silver_core_AST);
			if(h instanceof Pleft) return h;
			final NEither t = (NEither)context.childDecorated(1).synthesized(silver_reflect_serialize__ON__silver_core_ASTs);
			if(t instanceof Pleft) return t;
			final String rest = t.getChild(0).toString();
			return new Pright(false, new StringCatter(h.getChild(0).toString() + (rest.isEmpty() ? "" : ", " + rest)));
		}};
		silver.core.PnilAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter(""));
		}};
		silver.core.PconsNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither h = (NEither)context.childDecorated(0).synthesized(silver_reflect_serialize__ON__silver_core_NamedAST);
			if(h instanceof Pleft) return h;
			final NEither t = (NEither)context.childDecorated(1).synthesized(silver_reflect_serialize__ON__silver_core_NamedASTs);
			if(t instanceof Pleft) return t;
			final String rest = t.getChild(0).toString();
			return new Pright(false, new StringCatter(h.getChild(0).toString() + (rest.isEmpty() ? "" : ", " + rest)));
		}};
		silver.core.PnilNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pright(false, new StringCatter(""));
		}};
		// top.serialize = right(n ++ "=" ++ v)
		silver.core.PnamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final NEither v = (NEither)context.childDecorated(1).synthesized(silver_reflect_serialize__ON__silver_core_AST);
			if(v instanceof Pleft) return v;
			return new Pright(false, new StringCatter(context.childAsIs(0).toString() + "=" + v.getChild(0).toString()));
		}};

		// top.astsLength = 1 + t.astsLength; and 0 for nilAST.
		silver.core.PconsAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Integer.valueOf(1 + ((Integer)context.childDecorated(1).synthesized(silver_reflect_astsLength__ON__silver_core_ASTs)).intValue());
		}};
		silver.core.PnilAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Integer.valueOf(0);
		}};
	}

	/**
	 * Local counters of this grammar's functions. Only deserializeAST has locals.
	 */
	public static int count_local__ON__silver_reflect_serialize = 0;
	public static int count_local__ON__silver_reflect_deserializeAST = 0;
	public static int count_local__ON__silver_reflect_appendASTs = 0;
	public static int count_local__ON__silver_reflect_parse = 0;

	public static final int silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;
	public static final int silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;

	/**
	 * Each constant takes the next free synthesized slot from the counter in silver.core.Init
	 * for that nonterminal, so the tables there must be sized after this class is loaded.
	 */
	public static final int silver_reflect_serialize__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_reflect_serialize__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_astsLength__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_serialize__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_reflect_serialize__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;

	static final DecoratedNode context = TopNode.singleton;
}
