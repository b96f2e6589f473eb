/*
 * Defines how the Java translation renders types and constraint contexts through five synthesized
 * attributes. transType gives the Java class that carries a type's values, transTypeName an
 * identifier-safe spelling, transTypeRep Java source that builds the run-time type rep,
 * transContextMemberName the name of a context's dictionary member, and transContext a Java
 * expression that reaches an environment entry's dictionary. Their slots are taken from the
 * definition grammars' counters when this class loads. init names those slots, runs the
 * dependencies' init, then stores one lazy equation per production and attribute in that
 * production's synthesizedAttributes array, and postInit registers the occurrences with
 * RTTIManager.
 */
package silver.compiler.translation.java.type;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// One flag per phase; each flag is set on entry, so a phase runs at most once however many
	// grammars depend on this one.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		// Each dependency's own guard turns this call into a no-op if that dependency has already
		// run.
		silver.compiler.definition.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		// Set before any work, so a dependency that calls back into init returns at once.
		init = true;
		// This only writes names into the dependency nonterminals' tables, and the slot numbers it
		// uses were fixed when this class loaded, so it can run before the dependencies' own init.
		setupInheritedAttributes();
		// The dependencies' init runs between naming the slots and installing this grammar's
		// equations.
		silver.compiler.definition.type.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.definition.type.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Each call records with RTTIManager that the attribute occurs on the nonterminal, at the
		// same slot its equations and occurs_syn entry use.
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:type:transContextMemberName", Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
		// transContext occurs on InstDclInfo, the environment's instance and constraint entries,
		// not on Context.
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:translation:java:type:transContext", Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transTypeName", Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transTypeRep", Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transType", Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// Context and InstDclInfo gain one attribute each and Type gains three; each name written
		// here must match the name registered in postInit for that slot.
		silver.compiler.definition.type.NContext.occurs_syn[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:type:transContextMemberName";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:translation:java:type:transContext";
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transTypeName";
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transTypeRep";
		silver.compiler.definition.type.NType.occurs_syn[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transType";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// Primitive types: the boxed Java class of their values, an identifier-safe name, and the
		// run-time type rep that the generated getType and reify code builds.
		silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For int, bool and float, transType and transTypeName coincide because the boxed
			// class name is already an identifier.
			return new common.StringCatter("Integer");
		}};
		silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Integer");
		}};
		silver.compiler.definition.type.PintType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The result is Java source text, not a type rep: its escaped quotes become a string
			// literal, so the generated code builds a BaseTypeRep named Integer.
			return new common.StringCatter("new common.BaseTypeRep(\"Integer\")");
		}};
		silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Boolean");
		}};
		silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Boolean");
		}};
		silver.compiler.definition.type.PboolType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.BaseTypeRep(\"Boolean\")");
		}};
		silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Float");
		}};
		silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Float");
		}};
		silver.compiler.definition.type.PfloatType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.BaseTypeRep(\"Float\")");
		}};
		silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Strings differ from the other primitives: values are StringCatter objects, while the
			// name and the rep use String, as the function nodes' Factory getType methods do.
			return new common.StringCatter("common.StringCatter");
		}};
		silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("String");
		}};
		// The rep names String, the same base name the core function nodes use for their string
		// parameters and results.
		silver.compiler.definition.type.PstringType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.BaseTypeRep(\"String\")");
		}};
		silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Terminal ids are carried as Integer, like ints, but keep their own name and rep, so
			// the two types stay distinct.
			return new common.StringCatter("Integer");
		}};
		silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("TerminalId");
		}};
		silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The rep is a base type named TerminalId, matching transTypeName.
			return new common.StringCatter("new common.BaseTypeRep(\"TerminalId\")");
		}};
		// A nonterminal's values are instances of its N class, whatever its type arguments.
		silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The Java class comes from the nonterminal's full name fn through makeNTName; type
			// arguments play no part, because appType takes transType from its constructor.
			return silver.compiler.translation.java.core.PmakeNTName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PnonterminalType.i_fn));
		}};
		silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// For fn "silver:core:Maybe", makeIdName gives "silver_core_Maybe".
			return silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PnonterminalType.i_fn));
		}};
		silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The rep keeps the full name unconverted inside the literal: fn "silver:core:Maybe"
			// gives the source new common.BaseTypeRep("silver:core:Maybe").
			return new common.StringCatter(new common.StringCatter("new common.BaseTypeRep(\""), (common.StringCatter)context.childAsIs(silver.compiler.definition.type.PnonterminalType.i_fn), new common.StringCatter("\")"));
		}};
		silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// makeTerminalName puts T before the last segment, so a:b:Id_t becomes a.b.TId_t,
			// provided makeName yields a.b.Id_t.
			return silver.compiler.translation.java.core.PmakeTerminalName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PterminalType.i_fn));
		}};
		silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The name is built with makeIdName, as for nonterminals: a:b:Id_t gives a_b_Id_t.
			return silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PterminalType.i_fn));
		}};
		silver.compiler.definition.type.PterminalType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// As with nonterminals, the rep carries the terminal's full name unchanged.
			return new common.StringCatter(new common.StringCatter("new common.BaseTypeRep(\""), (common.StringCatter)context.childAsIs(silver.compiler.definition.type.PterminalType.i_fn), new common.StringCatter("\")"));
		}};
		// Type arguments are erased: an applied type is carried as its constructor's Java class, except
		// that a function type is a NodeFactory of its result.
		silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The walk reads undecorated nodes through getNode and getChild_c, following
			// constructor children and counting one argument for each application passed.
			common.Node head = context.getNode();
			int args = 0;
			while (head instanceof silver.compiler.definition.type.PappType) {
				// Only the constructor child c is followed; no argument child a is visited during
				// the walk.
				head = ((silver.compiler.definition.type.PappType)head).getChild_c();
				args++;
			}
			// Take String -> String, which is app(app(fn(1), String), String). From the outer node
			// the walk passes two applications, so args is 2. That equals 1 parameter + 0 named +
			// 1 result, so the result child a, String, gives
			// common.NodeFactory<common.StringCatter>.
			if (head instanceof silver.compiler.definition.type.PfunctionType) {
				final silver.compiler.definition.type.PfunctionType fn = (silver.compiler.definition.type.PfunctionType)head;
				// The expected count is every positional and named parameter plus the result. Any
				// other count, such as app(fn(1), String) with args 1, falls through to the
				// wildcard below.
				if (args == fn.getChild_params().intValue() + fn.getChild_namedParams().length() + 1) {
					// The outermost argument of a fully applied function type is its result type.
					return new common.StringCatter(new common.StringCatter("common.NodeFactory<"), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_a).synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)), new common.StringCatter(">"));
				}
				// A function type that is not fully applied leaves its result type open with a
				// wildcard.
				return new common.StringCatter("common.NodeFactory<?>");
			}
			// For any other head, the translation is the constructor child's own transType, which
			// repeats this walk one level down for a nested application; List of Integer gives
			// common.ConsCell.
			return ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type));
		}};
		// For example List applied to a0 gives "List_a0", as in the instance class names.
		silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Constructor and argument names are joined with an underscore: String -> String
			// builds Fn1, then Fn1_String, then Fn1_String_String.
			return new common.StringCatter(((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)), new common.StringCatter("_"), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_a).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));
		}};
		silver.compiler.definition.type.PappType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Builds nested AppTypeRep source that mirrors the application shape; List of Integer
			// gives new common.AppTypeRep(new common.BaseTypeRep("[]"), new
			// common.BaseTypeRep("Integer")).
			return new common.StringCatter(new common.StringCatter("new common.AppTypeRep("), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_c).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)), new common.StringCatter(new common.StringCatter(", "), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PappType.i_a).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)), new common.StringCatter(")")));
		}};
		// The bare function type constructor; applied to its arguments it is translated by appType.
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// This is the same wildcard that appType uses for a partly applied function type.
			return new common.StringCatter("common.NodeFactory<?>");
		}};
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Fn followed by the positional parameter count, then each named parameter's name: two
			// positional parameters with named x and y give Fn2_x_y, and no named parameters give
			// Fn2 alone.
			common.StringCatter name = new common.StringCatter(new common.StringCatter("Fn"), new common.StringCatter(String.valueOf((Object)context.childAsIs(silver.compiler.definition.type.PfunctionType.i_params))));
			for (final Object n : (common.ConsCell)context.childAsIs(silver.compiler.definition.type.PfunctionType.i_namedParams)) {
				name = new common.StringCatter(name, new common.StringCatter("_"), (common.StringCatter)common.Util.demand(n));
			}
			return name;
		}};
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final StringBuilder names = new StringBuilder();
			for (final Object n : (common.ConsCell)context.childAsIs(silver.compiler.definition.type.PfunctionType.i_namedParams)) {
				// The first name gets a bare opening quote and later ones a comma first, so names
				// x and y give "x", "y".
				names.append(names.length() == 0 ? "\"" : ", \"").append(common.Util.demand(n).toString()).append("\"");
			}
			// Concatenation fills in the count and the names: new common.FunctionTypeRep(2, new
			// String[]{"x", "y"}), while no named parameters give new String[]{}.
			return new common.StringCatter("new common.FunctionTypeRep(" + context.childAsIs(silver.compiler.definition.type.PfunctionType.i_params) + ", new String[]{" + names + "})");
		}};
		// The inherited set is not part of the run-time value or type.
		silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("common.DecoratedNode");
		}};
		silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Prefixes the name of the undecorated type: a nonterminal a:Expr gives
			// Decorated_a_Expr.
			return new common.StringCatter(new common.StringCatter("Decorated_"), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PdecoratedType.i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));
		}};
		silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The rep wraps the rep of the undecorated type, so the nonterminal stays inside the
			// DecoratedTypeRep.
			return new common.StringCatter(new common.StringCatter("new common.DecoratedTypeRep("), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PdecoratedType.i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)), new common.StringCatter(")"));
		}};
		// The inherited set is not part of the run-time value or type.
		silver.compiler.definition.type.PuniqueDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The unique variant gets the same three translations as decoratedType.
			return new common.StringCatter("common.DecoratedNode");
		}};
		silver.compiler.definition.type.PuniqueDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(new common.StringCatter("Decorated_"), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PuniqueDecoratedType.i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type)));
		}};
		silver.compiler.definition.type.PuniqueDecoratedType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(new common.StringCatter("new common.DecoratedTypeRep("), ((common.StringCatter)context.childDecorated(silver.compiler.definition.type.PuniqueDecoratedType.i_te).synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type)), new common.StringCatter(")"));
		}};
		silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Every flexible type variable is carried as Object, since its values may be of any
			// Java class.
			return new common.StringCatter("Object");
		}};
		silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The name is a followed by PtyVar.idOf of the variable, so an id of 0 gives a0, the
			// form used in dictionary and instance names.
			return new common.StringCatter("a" + silver.compiler.definition.type.PtyVar.idOf(((silver.compiler.definition.type.PvarType)context.getNode()).getChild_tv()));
		}};
		// A fresh variable each time: the translation stands alone as a Java expression.
		silver.compiler.definition.type.PvarType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.VarTypeRep()");
		}};
		// A rigid variable stands for one unknown type, named after its variable.
		silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Carried as Object, like a flexible type variable.
			return new common.StringCatter("Object");
		}};
		silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Uses the same a-prefixed form as a flexible variable with the same id.
			return new common.StringCatter("a" + silver.compiler.definition.type.PtyVar.idOf(((silver.compiler.definition.type.PskolemType)context.getNode()).getChild_tv()));
		}};
		silver.compiler.definition.type.PskolemType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The rep names a base type b followed by the id instead of a fresh variable: id 3
			// gives new common.BaseTypeRep("b3").
			return new common.StringCatter("new common.BaseTypeRep(\"b" + silver.compiler.definition.type.PtyVar.idOf(((silver.compiler.definition.type.PskolemType)context.getNode()).getChild_tv()) + "\")");
		}};
		// A set of inherited attributes is a type-level index only; no value has this type.
		silver.compiler.definition.type.PinhSetType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Object");
		}};
		silver.compiler.definition.type.PinhSetType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// InhSet followed by the makeIdName form of each attribute: a:env and a:frame give
			// InhSet_a_env_a_frame, and an empty set gives InhSet alone.
			common.StringCatter name = new common.StringCatter("InhSet");
			for (final Object n : (common.ConsCell)context.childAsIs(silver.compiler.definition.type.PinhSetType.i_inhs)) {
				name = new common.StringCatter(name, new common.StringCatter("_"), silver.compiler.translation.java.core.PmakeIdName.invoke(originCtx, n));
			}
			return name;
		}};
		silver.compiler.definition.type.PinhSetType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final StringBuilder names = new StringBuilder();
			for (final Object n : (common.ConsCell)context.childAsIs(silver.compiler.definition.type.PinhSetType.i_inhs)) {
				// Names are kept in full, comma separated, inside braces: the same set gives the
				// source new common.BaseTypeRep("{a:env, a:frame}"), and an empty set gives "{}".
				names.append(names.length() == 0 ? "" : ", ").append(common.Util.demand(n).toString());
			}
			return new common.StringCatter("new common.BaseTypeRep(\"{" + names + "}\")");
		}};
		// An erroneous type has been reported already; its translation is never run.
		silver.compiler.definition.type.PerrorType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("Object");
		}};
		silver.compiler.definition.type.PerrorType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The name Error and the rep <error> are the same for every erroneous type.
			return new common.StringCatter("Error");
		}};
		silver.compiler.definition.type.PerrorType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.BaseTypeRep(\"<error>\")");
		}};
		// The list type constructor: lists are carried as cons cells.
		silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Type arguments do not change this; through appType, List of Integer also translates
			// to common.ConsCell.
			return new common.StringCatter("common.ConsCell");
		}};
		silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// List is the constructor's part of the name, so List of a0 becomes List_a0 through
			// appType.
			return new common.StringCatter("List");
		}};
		silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("new common.BaseTypeRep(\"[]\")");
		}};
		// The field or parameter holding the dictionary that satisfies a context, as named in the
		// generated classes: for example Eq a0 is held in d_silver_core_Eq_a0.
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Arguments go in unforced: the class name, the constrained type, and the context's
			// inherited boundVariables, which the parent must supply before this name can be
			// computed.
			return PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PinstContext.i_cls), context.childAsIsLazy(silver.compiler.definition.type.PinstContext.i_t), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Occurs constraints reuse the dictionary naming of class constraints, with the
			// attribute in the class position and the nonterminal type in the type position.
			return PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PannoOccursContext.i_attr), context.childAsIsLazy(silver.compiler.definition.type.PannoOccursContext.i_ntty), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PinhOccursContext.i_attr), context.childAsIsLazy(silver.compiler.definition.type.PinhOccursContext.i_ntty), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PsynOccursContext.i_attr), context.childAsIsLazy(silver.compiler.definition.type.PsynOccursContext.i_ntty), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Typeable has no class child, so it uses its own naming function over the type and
			// the bound variables.
			return PmakeTypeableName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PtypeableContext.i_t), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// An inherited-subset constraint is named from both sets, i1 and i2.
			return PmakeInhSubsetName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.type.PinhSubsetContext.i_i1), context.childAsIsLazy(silver.compiler.definition.type.PinhSubsetContext.i_i2), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context));
		}};
		// A type error context is reported as an error and never satisfied by a dictionary; its
		// name only keeps the translation of an erroneous signature well formed.
		silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("d_typeError");
		}};
		// A context of the enclosing signature: its dictionary is a field of the production or function
		// node, as in ((silver.core.Plookup)context.getNode()).d_silver_core_Eq_a0.
		silver.compiler.definition.env.PsigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// ns, the enclosing signature, is decorated once and supplies both the production
			// class and the variables for the dictionary name.
			final common.DecoratedNode ns = context.childDecorated(silver.compiler.definition.env.PsigConstraintDcl.i_ns);
			// The cast names the production class from the signature's full name: if makeName
			// turns silver:core:lookup into silver.core.lookup, makeProdName gives
			// silver.core.Plookup. Signature constraints pass the signature's freeVariables, where
			// the context equations pass boundVariables.
			return new common.StringCatter(new common.StringCatter("(("), silver.compiler.translation.java.core.PmakeProdName.invoke(originCtx, ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), new common.StringCatter(new common.StringCatter(")context.getNode())."), PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PsigConstraintDcl.i_fntc), context.childAsIsLazy(silver.compiler.definition.env.PsigConstraintDcl.i_ty), ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature))));
		}};
		silver.compiler.definition.env.PtypeableSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final common.DecoratedNode ns = context.childDecorated(silver.compiler.definition.env.PtypeableSigConstraintDcl.i_ns);
			// Same cast-and-field shape, with the field named by the Typeable naming over the type
			// and the signature's free variables.
			return new common.StringCatter(new common.StringCatter("(("), silver.compiler.translation.java.core.PmakeProdName.invoke(originCtx, ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), new common.StringCatter(new common.StringCatter(")context.getNode())."), PmakeTypeableName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PtypeableSigConstraintDcl.i_ty), ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature))));
		}};
		silver.compiler.definition.env.PinhSubsetSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			final common.DecoratedNode ns = context.childDecorated(silver.compiler.definition.env.PinhSubsetSigConstraintDcl.i_ns);
			// Same shape again, with the field named from both inherited sets.
			return new common.StringCatter(new common.StringCatter("(("), silver.compiler.translation.java.core.PmakeProdName.invoke(originCtx, ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), new common.StringCatter(new common.StringCatter(")context.getNode())."), PmakeInhSubsetName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PinhSubsetSigConstraintDcl.i_i1), context.childAsIsLazy(silver.compiler.definition.env.PinhSubsetSigConstraintDcl.i_i2), ns.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature))));
		}};
		// A context of the enclosing instance: its dictionary is a field of the instance class, in scope
		// in the members, as d_silver_core_Eq_a0 is in Isilver_core_Eq_List_a0.
		silver.compiler.definition.env.PinstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// No cast or receiver is needed: the field name stands alone, using the declaration's
			// own tvs as the variable list.
			return PmakeConstraintDictName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PinstConstraintDcl.i_fntc), context.childAsIsLazy(silver.compiler.definition.env.PinstConstraintDcl.i_ty), context.childAsIsLazy(silver.compiler.definition.env.PinstConstraintDcl.i_tvs));
		}};
		silver.compiler.definition.env.PtypeableInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PmakeTypeableName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PtypeableInstConstraintDcl.i_ty), context.childAsIsLazy(silver.compiler.definition.env.PtypeableInstConstraintDcl.i_tvs));
		}};
		silver.compiler.definition.env.PinhSubsetInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Named from the two inherited sets and the declaration's tvs, like the other instance
			// constraints.
			return PmakeInhSubsetName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PinhSubsetInstConstraintDcl.i_i1), context.childAsIsLazy(silver.compiler.definition.env.PinhSubsetInstConstraintDcl.i_i2), context.childAsIsLazy(silver.compiler.definition.env.PinhSubsetInstConstraintDcl.i_tvs));
		}};
		// The instance whose default member is running, as the class interfaces' default methods reach it.
		silver.compiler.definition.env.PcurrentInstDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("currentInstance()");
		}};
		// A superclass instance is read off the subclass dictionary, as currentInstance().getSuper_silver_core_Eq().
		silver.compiler.definition.env.PinstSuperDcl.synthesizedAttributes[Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Recursive: the base declaration's own transContext comes first, so a chain of
			// superclasses yields a chain of accessor calls, each followed by ().
			return new common.StringCatter((common.StringCatter)context.childDecorated(silver.compiler.definition.env.PinstSuperDcl.i_baseDcl).synthesized(Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo), new common.StringCatter("."), new common.StringCatter(PmakeInstanceSuperAccessorName.invoke(originCtx, context.childAsIsLazy(silver.compiler.definition.env.PinstSuperDcl.i_fntc)), new common.StringCatter("()")));
		}};



	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_translation_java_type_makeConstraintDictName = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_makeInhSubsetName = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_makeInstanceSuperAccessorName = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_makeTypeableName = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_transFreshTypeRep = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_transTypeName = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_transTypeNameWith = 0;
	public static int count_local__ON__silver_compiler_translation_java_type_transTypeRepWith = 0;

	// Each constant claims the next free slot of the owning grammar's counter as this class
	// initializes, so these lines must run before any table indexed by them is sized.
	public static final int silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo = silver.compiler.definition.env.Init.count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	// The three Type attributes take consecutive slots in the order written; reordering these
	// lines changes which slot each attribute gets.
	public static final int silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;

	// Inside each equation, the parameter named context shadows this field.
	static final DecoratedNode context = TopNode.singleton;
}
