/*
 * Runs this grammar's start-up and installs the equations that turn expression trees into Java
 * source text. When the class loads, each of its attributes gets a slot number by advancing a
 * counter held in another grammar's Init class. setupInheritedAttributes then writes each
 * attribute's full name into the matching slot of a nonterminal's or production's name table, and
 * postInit registers the same nonterminal and attribute pairs with RTTIManager.
 * initProductionAttributeDefinitions stores common.Lazy equations in the synthesizedAttributes
 * arrays of many productions: a strict and a lazy translation for each expression form, a class
 * name for each kind of block, and a slot index expression for each kind of declaration. The
 * private helpers at the end read types, declarations and children from the decorated tree and
 * join text with cat.
 */
package silver.compiler.translation.java.core;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// Guards initAllStatics. Once set it stays set, since nothing in this class clears it, so the
	// phase runs at most once per class loading.
	private static boolean preInit = false;
	// Guards init in the same way. It is set on entry, so a dependency whose init reaches this
	// class again returns at once instead of installing the equations twice.
	private static boolean init = false;
	// Guards postInit, so each RTTIManager registration below is made at most once.
	private static boolean postInit = false;

	// Each dependency's Init is visited in the order listed. Calling a static method makes Java
	// run that class's static initializers first, if they have not run yet. Those initializers are
	// where the slot counters are advanced.
	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		// Every dependency method checks its own flag, so a grammar reached by several paths does
		// its statics once.
		silver.compiler.analysis.uniqueness.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	// Fills the name tables first, then lets every dependency run its own init, and only then
	// installs this grammar's equations.
	public static void init() {
		if (init)
			return;
		init = true;
		// By the time any static method of this class runs, its static fields have been
		// initialized, so the index constants used as array positions here are already numbered.
		setupInheritedAttributes();
		silver.compiler.analysis.uniqueness.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	// Runs the dependencies' postInit before this grammar's own registrations. The 16
	// registrations below name the same nonterminal and attribute pairs as the 16 occurs_syn
	// entries in setupInheritedAttributes. The local at the top of that method is not registered.
	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.analysis.uniqueness.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Each call passes the nonterminal's full name, then the attribute's full name, then the
		// slot constant numbered for that pair.
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:translation:java:core:annoRefElem", Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndexName", Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		// attrOccursIndex occurs on two nonterminals, OccursDclInfo above and ValueDclInfo here,
		// so it has two separate constants drawn from two separate counters.
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursInitIndex", Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:translation:java:core:className", Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:initProd", Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:lazyTranslation", Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
		// setupInh on AGDcl and setupInh on ProductionBody are different slots, each numbered from
		// its own nonterminal's counter, so the two constants need not be equal.
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:setupInh", Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:translation:java:core:setupInh", Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:translation", Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:translation:java:core:translation", Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:translation:java:core:translation", Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:translation:java:core:translation", Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:valueWeaving", Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:translation:java:core:valueWeaving", Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_ProductionBody);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// occurs_local is the name table for the local slots of the PmakeInhOccursContextAccess
		// production. The constant picks the position, and the string is that local's full name as
		// it stands.
		PmakeInhOccursContextAccess.occurs_local[Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess] = "silver:compiler:translation:java:core:makeInhOccursContextAccess:local:silver:compiler:translation:java:core:NamedSignature_sv:377:2:inhs";
		// occurs_syn is indexed by slot constant. Two attributes on the same nonterminal never
		// share a position, because each constant comes from a separate post-increment of that
		// nonterminal's counter.
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:translation:java:core:annoRefElem";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndexName";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		// The ValueDclInfo table gets its own entry for attrOccursIndex, at the constant numbered
		// from the ValueDclInfo counter, not the OccursDclInfo one.
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursInitIndex";
		silver.compiler.definition.core.NBlockContext.occurs_syn[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:translation:java:core:className";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:initProd";
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:lazyTranslation";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:setupInh";
		silver.compiler.definition.core.NProductionBody.occurs_syn[Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:translation:java:core:setupInh";
		// This Expr slot is the one exprTrans reads and that every strict translation equation
		// below is stored under.
		silver.compiler.definition.core.NExpr.occurs_syn[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NProductionBody.occurs_syn[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NAGDcl.occurs_syn[Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:valueWeaving";
		silver.compiler.definition.core.NProductionBody.occurs_syn[Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:translation:java:core:valueWeaving";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// inhs: the inherited attributes the signature's contexts put on the type t, in signature
		// order; a pair of sigInhOccurs is for t when its type translates to the same type name.
		PmakeInhOccursContextAccess.localAttributes[Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess] = new common.Lazy() {
			// The equation is evaluated with the decorated PmakeInhOccursContextAccess node as
			// context, whose children t and sigInhOccurs are read by their i_ constants.
			public final Object eval(final DecoratedNode context) {
				// t is compared only as text, so it is read once before the loop, not once for
				// each pair.
				final Object t = context.childDecorated(PmakeInhOccursContextAccess.i_t).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
				final java.util.ArrayList<Object> inhs = new java.util.ArrayList<Object>();
				// Walks the cons list until nil. An empty sigInhOccurs gives an empty result.
				for (common.ConsCell l = (common.ConsCell) context.childAsIs(PmakeInhOccursContextAccess.i_sigInhOccurs); !l.nil(); l = l.tail()) {
					// Each element is demanded before use, since a list head may still be a thunk.
					final common.Node p = (common.Node) common.Util.demand(l.head());
					// Child 0 of the pair is a type. It is decorated with no inherited attributes,
					// only to read its Java type name.
					final Object pt = ((common.Node) common.Util.demand(p.getChild(0))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
					// Types are matched by their type-name text. For example, pairs whose types
					// translate to A, B and A, with t translating to A, keep the first and third
					// attributes.
					if (pt.toString().equals(t.toString())) {
						// getChildLazy keeps the attribute part of the pair unevaluated in the
						// result.
						inhs.add(p.getChildLazy(1));
					}
				}
				common.ConsCell result = common.ConsCell.nil;
				// Building the cons list from the back keeps the signature order, so the first
				// match becomes the list's head.
				for (int i = inhs.size() - 1; i >= 0; i--) {
					result = new common.ConsCell(inhs.get(i), result);
				}
				return result;
			}
		};
		// Constants: the Java literal of the value; a constant needs no thunk.
		silver.compiler.definition.core.PintConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			// Each equation reads originCtx. The ones that call other functions, such as
			// PmakeProdName, pass it on.
			final common.OriginContext originCtx = context.originCtx;
			// For example, the lexeme 42 gives Integer.valueOf((int)42).
			return cat("Integer.valueOf((int)", ((common.Terminal)context.childAsIs(silver.compiler.definition.core.PintConst.i_i)).lexeme, ")");
		}};
		// Reads the strict translation of the same node, so the two texts are identical for a
		// constant.
		silver.compiler.definition.core.PintConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		// The lexeme keeps its quotes, and its escapes are Java's.
		silver.compiler.definition.core.PstringConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, the lexeme "hi", with its quotes, gives (new
			// common.StringCatter("hi")).
			return cat("(new common.StringCatter(", ((common.Terminal)context.childAsIs(silver.compiler.definition.core.PstringConst.i_s)).lexeme, "))");
		}};
		silver.compiler.definition.core.PstringConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		silver.compiler.definition.core.PtrueConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The strict translation is the Java literal itself. The lazy form below reuses it
			// unchanged.
			return new common.StringCatter("true");
		}};
		silver.compiler.definition.core.PtrueConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		silver.compiler.definition.core.PfalseConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("false");
		}};
		silver.compiler.definition.core.PfalseConst.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		// Java's short-circuit operator keeps the right operand unevaluated when the left decides.
		silver.compiler.definition.core.Pand.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, operands translating to X and Y give (X && Y). Each operand is given by
			// its strict translation.
			return cat("(", exprTrans(context, silver.compiler.definition.core.Pand.i_e1), " && ", exprTrans(context, silver.compiler.definition.core.Pand.i_e2), ")");
		}};
		silver.compiler.definition.core.Pand.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Every compound expression's lazy form goes through wrapLazy, which decides from the
			// enclosing block whether a thunk is needed.
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.Por.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, operands X and Y give (X || Y). As with &&, Java leaves Y unevaluated
			// when X is true.
			return cat("(", exprTrans(context, silver.compiler.definition.core.Por.i_e1), " || ", exprTrans(context, silver.compiler.definition.core.Por.i_e2), ")");
		}};
		silver.compiler.definition.core.Por.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, an operand translating to X gives (!X).
			return cat("(!", exprTrans(context, silver.compiler.definition.core.PnotOp.i_e), ")");
		}};
		silver.compiler.definition.core.PnotOp.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// The operands unbox; the result is boxed back to the expression's Integer or Float type.
		silver.compiler.definition.core.Pplus.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, if the result type's Java class is Integer and the operands translate
			// to A and B, the text is ((Integer)(A + B)). The + works on the unboxed values, and
			// the cast boxes the sum again.
			return cat("((", finalTransType(context), ")(", exprTrans(context, silver.compiler.definition.core.Pplus.i_e1), " + ", exprTrans(context, silver.compiler.definition.core.Pplus.i_e2), "))");
		}};
		silver.compiler.definition.core.Pplus.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same shape as +. With operands A and B and an Integer result, the text is
			// ((Integer)(A - B)).
			return cat("((", finalTransType(context), ")(", exprTrans(context, silver.compiler.definition.core.Pminus.i_e1), " - ", exprTrans(context, silver.compiler.definition.core.Pminus.i_e2), "))");
		}};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// In the generated code, Java's rules apply: an Integer division truncates toward
			// zero, for example 7 / 2 is 3, and dividing an Integer by zero throws
			// ArithmeticException.
			return cat("((", finalTransType(context), ")(", exprTrans(context, silver.compiler.definition.core.Pdivide.i_e1), " / ", exprTrans(context, silver.compiler.definition.core.Pdivide.i_e2), "))");
		}};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Java's % takes the sign of the left operand, for example -7 % 3 gives -1, not 2.
			return cat("((", finalTransType(context), ")(", exprTrans(context, silver.compiler.definition.core.Pmodulus.i_e1), " % ", exprTrans(context, silver.compiler.definition.core.Pmodulus.i_e2), "))");
		}};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// Only the chosen branch is evaluated.
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The condition's Boolean unboxes for the ternary. The outer cast gives the whole
			// expression the expression's own Java class.
			return cat("((", finalTransType(context), ")(", exprTrans(context, silver.compiler.definition.core.PifThenElse.i_e1), " ? ", exprTrans(context, silver.compiler.definition.core.PifThenElse.i_e2), " : ", exprTrans(context, silver.compiler.definition.core.PifThenElse.i_e3), "))");
		}};
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// A child used as a decorated tree is the child decorated by this production; otherwise it is the
		// child's value as it was given, cast to its type.
		silver.compiler.definition.core.PchildReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The child's index is a constant of the enclosing block's class. For example, frame
			// class a.b.Pfoo and the value's full name N give a.b.Pfoo.i_N.
			final common.StringCatter index = cat(frameClassName(context), ".i_", lookupValueFullName(context, silver.compiler.definition.core.PchildReference.i_q));
			// Chooses between the decorated child and the child's value as given. See
			// referencesDecorated below for the test.
			if (referencesDecorated(context, silver.compiler.definition.core.PchildReference.i_q)) {
				return cat("context.childDecorated(", index, ")");
			}
			// Only the as-is form is cast, to the reference's final Java class.
			return cat("((", finalTransType(context), ")context.childAsIs(", index, "))");
		}};
		silver.compiler.definition.core.PchildReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final common.StringCatter index = cat(frameClassName(context), ".i_", lookupValueFullName(context, silver.compiler.definition.core.PchildReference.i_q));
			// The lazy form names the same child index and carries no cast.
			if (referencesDecorated(context, silver.compiler.definition.core.PchildReference.i_q)) {
				return cat("context.childDecoratedLazy(", index, ")");
			}
			return cat("context.childAsIsLazy(", index, ")");
		}};
		// The left-hand side is the node being decorated itself, or its undecorated term.
		silver.compiler.definition.core.PlhsReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A decorated final type means the reference is the current node, so the text is just
			// context.
			if (((Boolean)finalType(context).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) {
				return new common.StringCatter("context");
			}
			return cat("((", finalTransType(context), ")context.undecorate())");
		}};
		// Both forms are at hand without evaluating anything.
		silver.compiler.definition.core.PlhsReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		// A local or production attribute, by the index its declaration names.
		silver.compiler.definition.core.PlocalReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The index text comes from the declaration's attrOccursIndex equation. For a local
			// that is the Init constant built in the PlocalDcl equation further down, and the
			// other declaration kinds answer with an error there.
			final common.StringCatter index = lookupValueOccursIndex(context, silver.compiler.definition.core.PlocalReference.i_q);
			if (referencesDecorated(context, silver.compiler.definition.core.PlocalReference.i_q)) {
				// As for children: decorated use reads the decorated local, otherwise the value as
				// given, cast.
				return cat("context.localDecorated(", index, ")");
			}
			return cat("((", finalTransType(context), ")context.localAsIs(", index, "))");
		}};
		silver.compiler.definition.core.PlocalReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final common.StringCatter index = lookupValueOccursIndex(context, silver.compiler.definition.core.PlocalReference.i_q);
			if (referencesDecorated(context, silver.compiler.definition.core.PlocalReference.i_q)) {
				// The lazy form reads the same index with the Lazy variants and no cast.
				return cat("context.localDecoratedLazy(", index, ")");
			}
			return cat("context.localAsIsLazy(", index, ")");
		}};
		// A global is a thunk in its grammar's Init: for example silver:foo:bar is
		// silver.foo.Init.global_bar.
		// A production is its class's factory: a:b:p is a.b.Pp.factory.
		silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A name that resolves to a production declaration is translated as the production's
			// factory, and any other global as its thunk.
			if (referencesProduction(context, silver.compiler.definition.core.PglobalValueReference.i_q)) {
				// PmakeProdName turns the production's full name into its class name, and .factory
				// is appended. The cast gives the reference's own Java class.
				return cat("((", finalTransType(context), ")", PmakeProdName.invoke(originCtx, lookupValueFullName(context, silver.compiler.definition.core.PglobalValueReference.i_q)), ".factory)");
			}
			// .eval() forces the global's thunk, which is why this is the strict form.
			return cat("((", finalTransType(context), ")", globalThunkName(context, silver.compiler.definition.core.PglobalValueReference.i_q), ".eval())");
		}};
		// The global's own thunk is already lazy, as is a production's factory.
		silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			if (referencesProduction(context, silver.compiler.definition.core.PglobalValueReference.i_q)) {
				return cat(PmakeProdName.invoke(originCtx, lookupValueFullName(context, silver.compiler.definition.core.PglobalValueReference.i_q)), ".factory");
			}
			// No cast and no eval: the lazy form is the thunk itself.
			return globalThunkName(context, silver.compiler.definition.core.PglobalValueReference.i_q);
		}};
		// An erroneous expression has been reported already and no code is built from it; the Java
		// still compiles and fails if it is ever run.
		silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The unparsed text is escaped so that it can sit inside the generated string literal.
			// For example, a quote in the source becomes \" in the message.
			return cat("((", finalTransType(context), ")common.Util.error(\"Erroneous expression: ", javaStringEscape(context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), "\"))");
		}};
		silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.PerrorReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return cat("((", finalTransType(context), ")common.Util.error(\"Erroneous expression: ", javaStringEscape(context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), "\"))");
		}};
		silver.compiler.definition.core.PerrorReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// Notes only matter to origin tracking; the value is e's.
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Both forms are taken straight from child e, so the note adds no text of its own.
			return context.childDecorated(silver.compiler.definition.core.PnoteAttachment.i_e).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PnoteAttachment.i_e).synthesized(Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
		}};
		// Marking a decoration site changes the flow analysis, not the value.
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Both forms pass child e's text through unchanged.
			return context.childDecorated(silver.compiler.definition.core.PdecorationSiteExpr.i_e).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		silver.compiler.definition.core.PdecorationSiteExpr.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(silver.compiler.definition.core.PdecorationSiteExpr.i_e).synthesized(Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
		}};
		// A call through the function's NodeFactory, with the arguments as thunks and the annotations in
		// the order of the function type's named parameters.
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, a call of F with arguments A and B, on a function type with no named
			// parameters, gives ((T)F.invoke(new common.OriginContext(context.getNode(), null),
			// new Object[]{A', B'}, null)). Here A' and B' are the arguments' lazy translations.
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PfunctionInvocation.i_e), ".invoke(new common.OriginContext(context.getNode(), null), new Object[]{", appArgs(context.childDecorated(silver.compiler.definition.core.PfunctionInvocation.i_es), false), "}, ", annoArgs(context, silver.compiler.definition.core.PfunctionInvocation.i_e, silver.compiler.definition.core.PfunctionInvocation.i_anns, false), "))");
		}};
		silver.compiler.definition.core.PfunctionInvocation.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// Supplies the given arguments now (by their positions) and leaves a function of the missing ones;
		// supplied annotations are bound first, by their positions among the named parameters.
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The annotation binding, when there is one, is chained onto the function text before
			// invokePartial. For example, f(_, B) with no annotations gives
			// ((T)F.invokePartial(new int[]{1}, new Object[]{B'})).
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PpartialApplication.i_e), annoArgs(context, silver.compiler.definition.core.PpartialApplication.i_e, silver.compiler.definition.core.PpartialApplication.i_anns, true), ".invokePartial(new int[]{", appArgs(context.childDecorated(silver.compiler.definition.core.PpartialApplication.i_es), true), "}, new Object[]{", appArgs(context.childDecorated(silver.compiler.definition.core.PpartialApplication.i_es), false), "}))");
		}};
		silver.compiler.definition.core.PpartialApplication.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};

		// The class the block's code is generated in: the P class of the production or function
		// (a:b:foo gives a.b.Pfoo), whose i_ constants index the children.
		silver.compiler.definition.core.PproductionContext.synthesizedAttributes[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The block's full name is passed lazily. PmakeProdName makes the class name whose i_
			// constants the child references use.
			return PmakeProdName.invoke(originCtx, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
		}};
		silver.compiler.definition.core.PfunctionContext.synthesizedAttributes[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PmakeProdName.invoke(originCtx, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
		}};
		// Default equations belong to the nonterminal: its N class holds their table.
		silver.compiler.modification.defaultattr.PdefaultAspectContext.synthesizedAttributes[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The class comes from the left-hand side's nonterminal name, through PmakeNTName, not
			// from a production name.
			return PmakeNTName.invoke(originCtx, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext));
		}};
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// A parser action block is named like a production, from the block's full name.
			return PmakeProdName.invoke(originCtx, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
		}};
		// A global's value is computed in its grammar's Init, as a.b.Init.global_g.
		silver.compiler.definition.core.PglobalExprContext.synthesizedAttributes[Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Child g is passed lazily to PmakeName, and ".Init" is appended to the result, so the
			// block's class is a grammar's Init class.
			return new common.StringCatter(PmakeName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.core.PglobalExprContext.i_g)), new common.StringCatter(".Init"));
		}};
		// Attribute accesses on a decorated tree, by the attribute's slot on the tree's nonterminal.
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, child e translating to E and a slot index K give ((T)E.synthesized(K)).
			// K comes from accessOccursIndex.
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_e), ".synthesized(", accessOccursIndex(context, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_e, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_q), "))");
		}};
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Same shape as the synthesized access, but it reads the inherited attribute at K:
			// ((T)E.inherited(K)).
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_e), ".inherited(", accessOccursIndex(context, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_e, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_q), "))");
		}};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// A translation attribute used decorated is the translation decorated in place; used
		// undecorated it is the synthesized tree.
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			if (((Boolean)finalType(context).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) {
				// In the decorated case there is no cast: the text is E.translation(K).
				return cat(exprTrans(context, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e), ".translation(", accessOccursIndex(context, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_q), ")");
			}
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e), ".synthesized(", accessOccursIndex(context, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_e, silver.compiler.definition.core.PtransDecoratedAccessHandler.i_q), "))");
		}};
		silver.compiler.definition.core.PtransDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// A synthesized attribute of an undecorated tree: the tree is decorated here with no inherited
		// attributes first.
		silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, E and K give ((T)E.decorate(context, (common.Lazy[])null,
			// (common.Lazy[][])null, (common.Lazy[])null).synthesized(K)). The tree is decorated
			// with the current node as its parent.
			return cat("((", finalTransType(context), ")", exprTrans(context, silver.compiler.definition.core.PundecoratedAccessHandler.i_e), ".decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(", accessOccursIndex(context, silver.compiler.definition.core.PundecoratedAccessHandler.i_e, silver.compiler.definition.core.PundecoratedAccessHandler.i_q), "))");
		}};
		silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// An annotation is a field of the tree, read by the nonterminal's getAnno_ accessor, on the
		// undecorated tree.
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The type is child e's own final type, not the access's result type, because the
			// annotation belongs to e's nonterminal.
			final DecoratedNode eType = finalType(context.childDecorated(silver.compiler.definition.core.PannoAccessHandler.i_e));
			// A decorated or unique decorated e is unwrapped with .getNode() first, since the
			// accessor is on the undecorated term.
			final boolean decorated = ((Boolean)eType.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
				|| ((Boolean)eType.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
			// The term is cast to its nonterminal's class, whose accessor name is getAnno_
			// followed by PmakeIdName of the annotation's full name.
			return cat("((", finalTransType(context), ")((", PmakeNTName.invoke(originCtx, accessNtName(eType)), ")", exprTrans(context, silver.compiler.definition.core.PannoAccessHandler.i_e), decorated ? ".getNode()" : "", ").getAnno_", PmakeIdName.invoke(originCtx, accessAttrName(context, silver.compiler.definition.core.PannoAccessHandler.i_q)), "())");
		}};
		silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// A rejected access has been reported already; as for the other erroneous expressions.
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The error text is built the same way for every erroneous form: the result-type cast
			// around common.Util.error with the escaped unparse.
			return cat("((", finalTransType(context), ")common.Util.error(\"Erroneous expression: ", javaStringEscape(context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), "\"))");
		}};
		silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return cat("((", finalTransType(context), ")common.Util.error(\"Erroneous expression: ", javaStringEscape(context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), "\"))");
		}};
		silver.compiler.definition.core.PtransUndecoratedAccessErrorHandler.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};

		// The tree decorated here, with the inherited attributes given, each in its slot on the tree's
		// nonterminal; the equations are evaluated in this node's context.
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The type of child e, not of the whole expression, fixes the nonterminal whose
			// inherited slots are filled.
			final DecoratedNode eType = finalType(context.childDecorated(silver.compiler.definition.core.PdecorateExprWith.i_e));
			final common.StringCatter nt = accessNtName(eType);
			common.StringCatter indices = new common.StringCatter("");
			common.StringCatter values = new common.StringCatter("");
			// first decides whether a separator goes before the next item, so both lists start
			// without a leading comma.
			boolean first = true;
			DecoratedNode inhs = context.childDecorated(silver.compiler.definition.core.PdecorateExprWith.i_inh);
			// Walks the list of supplied inherited equations. The loop stops at the first node
			// that is not PexprInhsCons, which ends the list.
			while (inhs.getNode() instanceof silver.compiler.definition.core.PexprInhsCons) {
				final DecoratedNode inh = inhs.childDecorated(silver.compiler.definition.core.PexprInhsCons.i_lhs);
				// Only PexprInh entries add an index and a value. Any other entry in the list is
				// passed over without text.
				if (inh.getNode() instanceof silver.compiler.definition.core.PexprInh) {
					final DecoratedNode lhs = inh.childDecorated(silver.compiler.definition.core.PexprInh.i_lhs);
					// The index is found by occursIndexOn with the expression's environment, so an
					// occurrence promised by a context yields its dictionary text.
					indices = cat(indices, first ? "" : ", ", occursIndexOn(context, accessAttrName(lhs, silver.compiler.definition.core.PexprLhsExpr.i_q), nt, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)));
					// The equation text wraps the strict translation in a Lazy, because the Lazy
					// already delays it. Indices and values are appended together, so position k
					// of each array belongs to the same attribute.
					values = cat(values, first ? "" : ", ", lazyEquation((common.StringCatter)inh.childDecorated(silver.compiler.definition.core.PexprInh.i_e).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)));
					first = false;
				}
				// Moves on to the rest of the list, whether or not the current entry contributed.
				inhs = inhs.childDecorated(silver.compiler.definition.core.PexprInhsCons.i_inh);
			}
			// For example, equations for attributes with indices I1 and I2 and values L1 and L2
			// give new int[]{I1, I2} and new common.Lazy[]{L1, L2}, passed to populateInh with the
			// nonterminal class's num_inh_attrs.
			return cat("((common.Decorable)", exprTrans(context, silver.compiler.definition.core.PdecorateExprWith.i_e), ").decorate(context, common.Util.populateInh(", PmakeNTName.invoke(originCtx, nt), ".num_inh_attrs, new int[]{", indices, "}, new common.Lazy[]{", values, "}), (common.Lazy[][])null, (common.Lazy[])null)");
		}};
		silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return wrapLazy(context, (common.StringCatter)context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		}};
		// A lambda is a NodeFactory whose invoke computes the body; its parameters are the arguments
		// array named after the lambda's id, so nested lambdas each reach their own.
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final DecoratedNode type = finalType(context);
			// For an applied type, the Java class comes from the application's a child. For any
			// other type it is Object. The factory's type argument, the invoke result and the body
			// cast all use it.
			final common.StringCatter result = type.getNode() instanceof silver.compiler.definition.type.PappType ? (common.StringCatter)type.childDecorated(silver.compiler.definition.type.PappType.i_a).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type) : new common.StringCatter("Object");
			// The id is the inherited givenLambdaId of the parameter list. It names this lambda's
			// argument arrays in the generated code.
			final Object id = context.childDecorated(silver.compiler.modification.lambda_fn.Plambdap.i_params).inherited(silver.compiler.modification.lambda_fn.Init.silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS);
			// For example, id 3 gives the parameters lambda_3_args and lambda_3_namedArgs. The
			// tabs and newlines only lay out the generated class.
			return cat("(new common.NodeFactory<", result, ">() {\n",
				"\t\t\t\tpublic final ", result, " invoke(final common.OriginContext originCtx, final Object[] lambda_", id, "_args, final Object[] lambda_", id, "_namedArgs) {\n",
				"\t\t\t\t\treturn (", result, ")(", exprTrans(context, silver.compiler.modification.lambda_fn.Plambdap.i_e), ");\n",
				"\t\t\t\t}\n",
				"\t\t\t\tpublic final common.TypeRep getType() {\n",
				"\t\t\t\t\treturn ", type.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type), ";\n",
				"\t\t\t\t}\n",
				"\t\t\t\tpublic final String toString() {\n",
				"\t\t\t\t\treturn \"lambda\";\n",
				"\t\t\t\t}\n",
				"\t\t\t})");
		}};
		// Building the factory evaluates nothing of the body.
		silver.compiler.modification.lambda_fn.Plambdap.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		}};
		// A lambda parameter: the argument at its position in its lambda's arguments array.
		silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The declaration node supplies the lambda id and the parameter's position.
			final common.Node dcl = lambdaParamDcl(context, silver.compiler.modification.lambda_fn.PlambdaParamReference.i_q);
			// For example, id 3 and position 1 give ((T)common.Util.demandIndex(lambda_3_args,
			// 1)), which forces the argument.
			return cat("((", finalTransType(context), ")common.Util.demandIndex(lambda_", dcl.getChild(silver.compiler.modification.lambda_fn.PlambdaParamDcl.i_id), "_args, ", dcl.getChild(silver.compiler.modification.lambda_fn.PlambdaParamDcl.i_paramIndex), "))");
		}};
		silver.compiler.modification.lambda_fn.PlambdaParamReference.synthesizedAttributes[Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final common.Node dcl = lambdaParamDcl(context, silver.compiler.modification.lambda_fn.PlambdaParamReference.i_q);
			// The lazy form is the raw array element, lambda_3_args[1] in the same example, which
			// is not demanded.
			return cat("lambda_", dcl.getChild(silver.compiler.modification.lambda_fn.PlambdaParamDcl.i_id), "_args[", dcl.getChild(silver.compiler.modification.lambda_fn.PlambdaParamDcl.i_paramIndex), "]");
		}};

		// A local's slot constant, numbered in the Init of the grammar declaring it and named after the
		// local's full name (production:local:grammar:name).
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The source grammar annotation is read inside a thunk. PmakeName turns it into a
			// package, then .Init. and PmakeIdName of the local's full name fn are appended.
			return new common.StringCatter(PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.env.NValueDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(); } })), new common.StringCatter(".Init."), PmakeIdName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PlocalDcl.i_fn)));
		}};
		// Values that are not production attributes have no slot: only locals are referenced by their
		// index (asking raises an error, as for the pattern constraints' occurrences).
		silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Each of the error equations from here to PparserLocalDcl raises through
			// silver.core.Perror with a message naming the declaration kind that was asked.
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a global value has no production attribute slot")));
		}};
		silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a type class member has no production attribute slot")));
		}};
		silver.compiler.definition.env.PprodDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a production or function has no production attribute slot")));
		}};
		silver.compiler.definition.env.PforwardDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: the forward (reached through context.forward()) has no production attribute slot")));
		}};
		silver.compiler.modification.lambda_fn.PlambdaParamDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a lambda parameter has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PactionChildDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a child in a parser action has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PparserAttrDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a parser attribute has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PtermAttrValueDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a terminal attribute in a parser action has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PpluckTermDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a terminal in a disambiguation function has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PlexerClassDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a lexer class has no production attribute slot")));
		}};
		silver.compiler.modification.copper.PparserLocalDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a local of a parser action has no production attribute slot")));
		}};

		// An occurrence promised by a context of the enclosing signature: its index comes with the
		// context's dictionary, a field of the production or function node.
		silver.compiler.definition.env.PoccursSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The signature ns is decorated here, so its full name and free variables can be read.
			final DecoratedNode ns = context.childDecorated(silver.compiler.definition.env.PoccursSigConstraintDcl.i_ns);
			// The text casts context.getNode() to the production's class, then reads the
			// dictionary named by PmakeConstraintDictName from the attribute (fnat), the type
			// (ntty) and the signature's free type variables.
			return new common.StringCatter(new common.StringCatter(new common.StringCatter("(("), PmakeProdName.invoke(originCtx, ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), new common.StringCatter(")context.getNode()).")), silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PoccursSigConstraintDcl.i_fnat), context.childAsIsLazy(silver.compiler.definition.env.PoccursSigConstraintDcl.i_ntty), ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
		}};
		// An ordinary occurrence ('attribute a occurs on NT'): the constant numbered for it in the
		// attribute's grammar's Init (a:b:attr on c:d:NT is a.b.Init.a_b_attr__ON__c_d_NT).
		silver.compiler.definition.env.PoccursDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// attrOccurring is the attribute's full name. Its grammar is taken as the text before
			// its last colon.
			final common.StringCatter attr = (common.StringCatter)context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
			final String a = attr.toString();
			// For example, a:b:attr gives the grammar a:b. A name without any colon gives an empty
			// grammar.
			final String grammar = a.lastIndexOf(':') < 0 ? "" : a.substring(0, a.lastIndexOf(':'));
			// The constant name joins the attribute's id name, __ON__ and the occurrence's full
			// name as an id.
			return cat(PmakeName.invoke(originCtx, new common.StringCatter(grammar)), ".Init.", PmakeIdName.invoke(originCtx, attr), "__ON__", PmakeIdName.invoke(originCtx, context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo)));
		}};
		// The left-hand side is the node itself (context), not a production attribute.
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: the left-hand side has no production attribute slot")));
		}};
		// A child is referenced by its child index (the frame's i_<name>), not a production attribute slot.
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The message gives the reason, since child references are built from the frame
			// class's i_ constants in PchildReference.
			return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not needed: a child has no production attribute slot")));
		}};
		silver.compiler.definition.env.PannoSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final DecoratedNode ns = context.childDecorated(silver.compiler.definition.env.PannoSigConstraintDcl.i_ns);
			// Same construction as the occurs constraint above, applied to an annotation
			// constraint from the signature.
			return new common.StringCatter(new common.StringCatter(new common.StringCatter("(("), PmakeProdName.invoke(originCtx, ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), new common.StringCatter(")context.getNode()).")), silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PannoSigConstraintDcl.i_fnat), context.childAsIsLazy(silver.compiler.definition.env.PannoSigConstraintDcl.i_ntty), ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)));
		}};
		// An occurrence promised by a context of the enclosing instance: a field of the instance class.
		silver.compiler.definition.env.PoccursInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The dictionary name is made from the instance's own type variables (tvs), not from a
			// signature's, and it is not qualified by a cast of the node.
			return silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PoccursInstConstraintDcl.i_fnat), context.childAsIsLazy(silver.compiler.definition.env.PoccursInstConstraintDcl.i_ntty), context.childAsIsLazy(silver.compiler.definition.env.PoccursInstConstraintDcl.i_tvs));
		}};
		silver.compiler.definition.env.PannoInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return silver.compiler.translation.java.type.PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PannoInstConstraintDcl.i_fnat), context.childAsIsLazy(silver.compiler.definition.env.PannoInstConstraintDcl.i_ntty), context.childAsIsLazy(silver.compiler.definition.env.PannoInstConstraintDcl.i_tvs));
		}};
		// An occurrence promised by a superclass context: read off the class instance's dictionary.
		silver.compiler.definition.env.PoccursSuperDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The text is the base instance's transContext, a dot, the superclass accessor name
			// made from fnat, and (). For example, base C and accessor S give C.S().
			return new common.StringCatter((common.StringCatter)context.childDecorated(silver.compiler.definition.env.PoccursSuperDcl.i_baseDcl).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo), new common.StringCatter("."), new common.StringCatter(silver.compiler.translation.java.type.PmakeInstanceSuperAccessorName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PoccursSuperDcl.i_fnat)), new common.StringCatter("()")));
		}};
		silver.compiler.definition.env.PannoSuperDcl.synthesizedAttributes[Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter((common.StringCatter)context.childDecorated(silver.compiler.definition.env.PannoSuperDcl.i_baseDcl).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo), new common.StringCatter("."), new common.StringCatter(silver.compiler.translation.java.type.PmakeInstanceSuperAccessorName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PannoSuperDcl.i_fnat)), new common.StringCatter("()")));
		}};
		// The Java name of an annotation in the generated reify code: the variable _silver_core_location,
		// with the index constant i_silver_core_location.
		silver.compiler.definition.env.PnamedSignatureElement.synthesizedAttributes[Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For example, PmakeIdName giving x makes the name _x.
			return new common.StringCatter(new common.StringCatter("_"), PmakeIdName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PnamedSignatureElement.i_n)));
		}};

	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_translation_java_core_makeAnnoIndexDcls = 0;
	// Each local counter counts the locals numbered so far for that function. In this class only
	// the makeInhOccursContextAccess counter is advanced, once, at its constant below.
	public static int count_local__ON__silver_compiler_translation_java_core_makeAnnoName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeAnnoReify = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeChildDecSiteAccessCase = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeIdName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeInstanceMemberAccessorName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeInstanceName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeNTName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeProdName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_makeTerminalName = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_refAccessTranslation = 0;
	public static int count_local__ON__silver_compiler_translation_java_core_substituteLast = 0;

	// The post-increment gives the constant the counter's old value. For example, a counter at 0
	// yields slot 0 and is left at 1.
	public static final int silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess = count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess++;
	// These constants draw from other grammars' counters, so each value depends on how many
	// increments ran before it. Code must refer to the constants, never to their numbers.
	public static final int silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement = silver.compiler.definition.env.Init.count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
	public static final int silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	// lazyTranslation and translation on Expr come from the same Expr counter, numbered in the
	// order these lines run, so they are always different slots.
	public static final int silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_syn__ON__ProductionBody++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_syn__ON__ProductionBody++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmts++;
	public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_syn__ON__ProductionBody++;

	// Every equation body and helper in this class has its own parameter named context, which
	// hides this field inside them.
	static final DecoratedNode context = TopNode.singleton;

	// Helpers of the expression translations installed above.

	/**
	 * The parts, each a String or a StringCatter, appended in order.
	 */
	private static common.StringCatter cat(final Object... parts) {
		// Starts from empty text, so cat() with no parts gives an empty StringCatter.
		common.StringCatter result = new common.StringCatter("");
		for (final Object part : parts) {
			// A StringCatter part is kept as it is. Any other part goes through String.valueOf, so
			// an int becomes its digits and null becomes the text null. For example, cat("(", X,
			// ")") with X being a gives (a).
			result = new common.StringCatter(result, part instanceof common.StringCatter ? (common.StringCatter)part : new common.StringCatter(String.valueOf(part)));
		}
		return result;
	}

	/**
	 * The strict translation of the expression child at index i.
	 */
	private static common.StringCatter exprTrans(final DecoratedNode context, final int i) {
		// Child i must be an Expr, since its translation slot is read and cast to StringCatter.
		return (common.StringCatter)context.childDecorated(i).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
	}

	/**
	 * An expression's type with the final substitution applied, decorated so that its
	 * translations can be read.
	 */
	private static DecoratedNode finalType(final DecoratedNode expr) {
		// The type is built afresh on each call by applying the final substitution to the
		// expression's typerep, then decorated with the expression as its parent and no inherited
		// attributes.
		return silver.compiler.definition.type.PperformSubstitution.invoke(expr.originCtx, expr.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), expr.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr)).decorate(expr, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
	}

	/**
	 * The Java class of an expression's values, for casts.
	 */
	private static common.StringCatter finalTransType(final DecoratedNode expr) {
		// Reads transType from the substituted type. This is the class text that the casts in the
		// translations use.
		return (common.StringCatter)finalType(expr).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
	}

	/**
	 * The block (production, function, global...) that an expression is in.
	 */
	private static DecoratedNode frame(final DecoratedNode expr) {
		// The inherited frame value is decorated again under expr before use, so its synthesized
		// attributes can be read.
		return ((common.Decorable)expr.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(expr, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
	}

	private static common.StringCatter frameClassName(final DecoratedNode expr) {
		// The class name comes from whichever className equation matches the block kind:
		// production, function, default aspect, parser action or global.
		return (common.StringCatter)frame(expr).synthesized(silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext);
	}

	/**
	 * The lazy form of a strict translation: a thunk around it where the block applies arguments
	 * lazily, the translation itself where it does not.
	 */
	private static common.StringCatter wrapLazy(final DecoratedNode expr, final common.StringCatter trans) {
		// For example, with lazy application and strict text X, the result is new
		// common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
		// return X; } }). Without lazy application, X comes back unchanged.
		if (((Boolean)frame(expr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext)).booleanValue()) {
			return cat("new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ", trans, "; } })");
		}
		return trans;
	}

	/**
	 * What the QName child at index q names as a value.
	 */
	private static DecoratedNode lookupValue(final DecoratedNode context, final int q) {
		// Child q must be a QName. Its lookupValue result is the decorated lookup that the next
		// helpers read from.
		return (DecoratedNode)context.childDecorated(q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
	}

	private static boolean referencesProduction(final DecoratedNode context, final int q) {
		// Only a PprodDcl counts, so a global value or any other declaration kind takes the thunk
		// path in PglobalValueReference.
		return ((common.Decorable)lookupValue(context, q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)) instanceof silver.compiler.definition.env.PprodDcl;
	}

	private static common.StringCatter lookupValueFullName(final DecoratedNode context, final int q) {
		return (common.StringCatter)lookupValue(context, q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
	}

	/**
	 * The index expression of the production attribute that the QName child at index q names.
	 */
	private static common.StringCatter lookupValueOccursIndex(final DecoratedNode context, final int q) {
		// The declaration is decorated under context to read its ValueDclInfo attrOccursIndex, so
		// the text exists only for declarations whose equation builds one.
		return (common.StringCatter)((common.Decorable)lookupValue(context, q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
	}

	/**
	 * Whether a reference to the value that the QName child at index q names is used as a
	 * decorated tree: the value is declared as an undecorated nonterminal and the reference has
	 * a decorated type.
	 */
	private static boolean referencesDecorated(final DecoratedNode context, final int q) {
		// The declared type is the type scheme's typerep, which is decorated again so its type
		// predicates can be read.
		final DecoratedNode declared = ((common.Decorable)((common.Decorable)lookupValue(context, q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null);
		// A value not declared as a nonterminal, such as an Integer, is never referenced as
		// decorated, whatever its use.
		if (!((Boolean)declared.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()) {
			return false;
		}
		final DecoratedNode used = finalType(context);
		// A unique decorated use counts as decorated too.
		return ((Boolean)used.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
			|| ((Boolean)used.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
	}

	/**
	 * The thunk of a global value in its grammar's Init: a:b:g is a.b.Init.global_g.
	 */
	private static common.StringCatter globalThunkName(final DecoratedNode context, final int q) {
		final common.OriginContext originCtx = context.originCtx;
		final Object fullName = lookupValueFullName(context, q);
		// PsubstituteLast receives the dot, the replacement text and, as a thunk, the name
		// PmakeName makes from the full name.
		return PsubstituteLast.invoke(originCtx, new common.StringCatter("."), new common.StringCatter(".Init.global_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(originCtx, fullName); } }));
	}

	/**
	 * The text as the body of a Java string literal.
	 */
	private static String javaStringEscape(final Object text) {
		// Backslashes are doubled first, so the backslashes added for quotes and line breaks are
		// not doubled again. For example, a"b\ becomes a\"b\\. Other control characters pass
		// through unchanged.
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}

	/**
	 * The full name of the attribute that the QNameAttrOccur child at index q names.
	 */
	private static common.StringCatter accessAttrName(final DecoratedNode context, final int q) {
		// The attribute declaration is decorated under context to read its full name.
		return (common.StringCatter)((common.Decorable)context.childDecorated(q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
	}

	/**
	 * The nonterminal under a (decorated, applied) type, as its full name.
	 */
	private static common.StringCatter accessNtName(final DecoratedNode type) {
		// Resolves the type first, then strips decorated, unique decorated and applied wrappers by
		// their child 0 until none is left.
		common.Node t = silver.compiler.definition.type.PperformSubstitution.resolve((silver.compiler.definition.type.NType)type.getNode());
		while (t instanceof silver.compiler.definition.type.PdecoratedType || t instanceof silver.compiler.definition.type.PuniqueDecoratedType || t instanceof silver.compiler.definition.type.PappType) {
			t = (common.Node)t.getChild(0);
		}
		if (t instanceof silver.compiler.definition.type.PnonterminalType) {
			return ((silver.compiler.definition.type.PnonterminalType)t).getChild_fn();
		}
		// Any other type after stripping is an internal error that names the type's production.
		throw new common.exceptions.SilverInternalError("Attribute access on a tree whose type is not a nonterminal: " + t.getName());
	}

	/**
	 * The slot index expression of the attribute that child q names, on the nonterminal of the
	 * tree that child e gives: the index of the occurrence the environment holds for them, or,
	 * where it holds none, the constant numbered for them in the attribute's grammar's Init
	 * (a:b:attr on c:d:NT is a.b.Init.a_b_attr__ON__c_d_NT).
	 */
	private static common.StringCatter accessOccursIndex(final DecoratedNode context, final int e, final int q) {
		final common.OriginContext originCtx = context.originCtx;
		// The attribute comes from child q. The nonterminal comes from child e's final type, not
		// the access's own type.
		final common.StringCatter attr = accessAttrName(context, q);
		final common.StringCatter nt = accessNtName(finalType(context.childDecorated(e)));
		return occursIndexOn(context, attr, nt, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
	}

	/**
	 * The slot index expression of attribute attr on nonterminal nt, by the occurrences in env.
	 */
	private static common.StringCatter occursIndexOn(final DecoratedNode context, final common.StringCatter attr, final common.StringCatter nt, final Object env) {
		final common.OriginContext originCtx = context.originCtx;
		// Looks for an occurrence of attr on nt in the environment. Only the head is used if there
		// are several.
		final common.ConsCell dcls = silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, attr, nt, env);
		if (!dcls.nil()) {
			return (common.StringCatter)((common.Decorable)common.Util.demand(dcls.head())).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		}
		// With no occurrence found, the Init constant is built from the names, splitting off the
		// grammar at the last colon as in the PoccursDcl equation.
		final String a = attr.toString();
		final String grammar = a.lastIndexOf(':') < 0 ? "" : a.substring(0, a.lastIndexOf(':'));
		return cat(PmakeName.invoke(originCtx, new common.StringCatter(grammar)), ".Init.", PmakeIdName.invoke(originCtx, attr), "__ON__", PmakeIdName.invoke(originCtx, nt));
	}

	/**
	 * The text of a Lazy computing the translated expression.
	 */
	private static common.StringCatter lazyEquation(final common.StringCatter trans) {
		// The generated Lazy declares context and originCtx itself, so translated text that refers
		// to context compiles inside it.
		return cat("new common.Lazy() { public final Object eval(final common.DecoratedNode context) { final common.OriginContext originCtx = context.originCtx; return ", trans, "; } }");
	}

	/**
	 * The lambda parameter declaration that the QName child at index q names.
	 */
	private static common.Node lambdaParamDcl(final DecoratedNode context, final int q) {
		// The dcl value is demanded first, and a DecoratedNode is unwrapped, so getChild works on
		// either form.
		final Object dcl = common.Util.demand(lookupValue(context, q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup));
		return dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).getNode() : (common.Node)dcl;
	}

	/**
	 * The argument list of an application, separated by commas: the lazy translations of the
	 * arguments given, or (with positions) the positions of the arguments given.
	 */
	private static common.StringCatter appArgs(final DecoratedNode es, final boolean positions) {
		// The argument list is a snoc list, last argument outermost. Inserting each at index 0
		// restores source order.
		final java.util.ArrayList<DecoratedNode> args = new java.util.ArrayList<DecoratedNode>();
		DecoratedNode rest = es;
		while (rest.getNode() instanceof silver.compiler.definition.core.PsnocAppExprs) {
			args.add(0, rest.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_e));
			rest = rest.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_es);
		}
		// PoneAppExprs holds the first argument. Any other end of the list adds nothing.
		if (rest.getNode() instanceof silver.compiler.definition.core.PoneAppExprs) {
			args.add(0, rest.childDecorated(silver.compiler.definition.core.PoneAppExprs.i_e));
		}
		common.StringCatter result = new common.StringCatter("");
		boolean first = true;
		// i counts every argument, missing ones too, so positions are source positions. For
		// example, f(_, b, c) gives the positions 1, 2 and the values of b and c.
		for (int i = 0; i < args.size(); i++) {
			final DecoratedNode arg = args.get(i);
			if (!(arg.getNode() instanceof silver.compiler.definition.core.PpresentAppExpr)) {
				continue;
			}
			final Object item = positions ? String.valueOf(i) : arg.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e).synthesized(silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
			// The first present argument is taken without a separator. If no argument is present,
			// the result stays empty.
			result = first ? cat(item) : cat(result, ", ", item);
			first = false;
		}
		return result;
	}

	/**
	 * The annotations of an application, placed by the named parameters of the applied function's
	 * type. For a call: the array of their lazy translations ("null" where the function has none).
	 * For a partial application: the binding of those given, or nothing if none is given.
	 */
	private static common.StringCatter annoArgs(final DecoratedNode context, final int e, final int anns, final boolean partial) {
		// Strips applied types through their c child to reach the function type.
		common.Node head = finalType(context.childDecorated(e)).getNode();
		while (head instanceof silver.compiler.definition.type.PappType) {
			head = ((silver.compiler.definition.type.PappType)head).getChild_c();
		}
		final java.util.ArrayList<String> names = new java.util.ArrayList<String>();
		// A non-function type leaves names empty, so no annotation is matched.
		if (head instanceof silver.compiler.definition.type.PfunctionType) {
			for (final Object n : ((silver.compiler.definition.type.PfunctionType)head).getChild_namedParams()) {
				names.add(common.Util.demand(n).toString());
			}
		}
		final java.util.HashMap<String, Object> given = new java.util.HashMap<String, Object>();
		DecoratedNode rest = context.childDecorated(anns);
		// The annotations are a snoc list walked from its last element. Only PannoExpr entries
		// with a present value are bound.
		while (rest.getNode() instanceof silver.compiler.definition.core.PsnocAnnoAppExprs) {
			final DecoratedNode anno = rest.childDecorated(silver.compiler.definition.core.PsnocAnnoAppExprs.i_e);
			if (anno.getNode() instanceof silver.compiler.definition.core.PannoExpr) {
				final DecoratedNode value = anno.childDecorated(silver.compiler.definition.core.PannoExpr.i_e);
				if (value.getNode() instanceof silver.compiler.definition.core.PpresentAppExpr) {
					final String written = anno.childDecorated(silver.compiler.definition.core.PannoExpr.i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
					for (final String name : names) {
						// The names match when equal, or when one ends with a colon followed by
						// the other, so location matches silver:core:location. A short name ending
						// several names binds all of them. For the same name given twice, the
						// value visited last, the earlier one in source order, is kept.
						if (name.equals(written) || name.endsWith(":" + written) || written.endsWith(":" + name)) {
							given.put(name, value.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e).synthesized(silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr));
						}
					}
				}
			}
			rest = rest.childDecorated(silver.compiler.definition.core.PsnocAnnoAppExprs.i_es);
		}
		if (!partial) {
			if (names.isEmpty()) {
				// A function type with no named parameters gets the text null instead of an array.
				return new common.StringCatter("null");
			}
			common.StringCatter result = new common.StringCatter("new Object[]{");
			for (int i = 0; i < names.size(); i++) {
				// Named parameters not given become the text null. For example, names a:x and a:y
				// with only y given as Y give new Object[]{null, Y}.
				result = cat(result, i == 0 ? "" : ", ", given.containsKey(names.get(i)) ? given.get(names.get(i)) : "null");
			}
			return cat(result, "}");
		}
		if (given.isEmpty()) {
			// With nothing given, no text is appended to the function expression, so invokePartial
			// is called on it directly.
			return new common.StringCatter("");
		}
		common.StringCatter indices = new common.StringCatter("");
		common.StringCatter values = new common.StringCatter("");
		boolean first = true;
		for (int i = 0; i < names.size(); i++) {
			if (given.containsKey(names.get(i))) {
				indices = cat(indices, first ? "" : ", ", String.valueOf(i));
				values = cat(values, first ? "" : ", ", given.get(names.get(i)));
				first = false;
			}
		}
		// For example, names a:x, a:y and a:z with only y given as Y give
		// .invokeNamedPartial(null, new int[]{1}, new Object[]{Y}).
		return cat(".invokeNamedPartial(null, new int[]{", indices, "}, new Object[]{", values, "})");
	}
}
