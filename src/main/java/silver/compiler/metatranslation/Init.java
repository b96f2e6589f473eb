/*
 * Wires the metatranslation grammar into the runtime. As the class loads, static counters hand out
 * slot indices for its attributes. init then fills the name tables, creates the shared
 * directAntiquoteProductions collection and installs equations, and postInit registers the AST
 * attributes by name. The equations define two synthesized attributes on the AST productions:
 * translation rebuilds the described value as a concrete Expr tree, and patternTranslation
 * rebuilds it as a Pattern tree. Both read the inherited givenLocation, which translate and
 * translatePattern supply and translationOf passes unchanged to each sub-AST, so the nodes built
 * from one AST carry that one location.
 */
package silver.compiler.metatranslation;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for this grammar: statics, attribute definitions and
 * post-init. Each phase runs the same phase of every grammar this one depends on first.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class Init {
	// Each flag is set on entry to its phase and never cleared, so a phase's own work runs at most
	// once however often the method is called.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// The flag is set before any dependency is visited, so a cyclic call back into this method
		// returns at once.
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		// The directAntiquoteProductions local put in its slot here is read by the nonterminalAST
		// equations whenever they are evaluated, so it must be in place before any AST is
		// translated.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.core.Init.init();
		init();
		// Equations are installed after every dependency has finished its own init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Registers each of this grammar's AST attributes by full name with its slot index, after
		// every dependency's postInit has run.
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:patternTranslation", Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
	}

	/**
	 * Fills the name tables: the fully qualified name of each attribute at the slot of its index
	 * constant.
	 */
	private static void setupInheritedAttributes() {
		// directAntiquoteProductions collects, from every grammar that adds antiquote productions,
		// their names: the empty list followed by each contribution. It is made here, before any
		// dependency's init runs, because grammars that depend on this one add their pieces to it.
		final common.CollectionAttribute directAntiquoteProductions = new common.CollectionAttribute(Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST) {
			// Evaluates to the base followed by each piece in the order added. For base [] and
			// pieces ["a"] and ["b","c"], append gives ["a"], then ["a","b","c"].
			public Object eval(final DecoratedNode context) {
				// The base's value may be a thunk, so it is demanded before anything is appended
				// to it.
				common.ConsCell result = (common.ConsCell) common.Util.demand(this.getBase().eval(context));
				for (int i = 0; i < this.getPieces().size(); i++) {
					result = common.AppendCell.append(result, this.getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		// The base is the empty list, so with no pieces the collection is [] and no production is
		// treated as an antiquote.
		directAntiquoteProductions.setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// Stored as a local of nonterminalAST, so every nonterminalAST node evaluates the same
		// collection through localAsIs.
		silver.core.PnonterminalAST.localAttributes[Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = directAntiquoteProductions;
		// These tables give, at each slot, the full name of the local or attribute stored there;
		// the copy-down equations of production classes match inherited attributes by such names.
		PmakeQName.occurs_local[Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:363:2:ns";
		PmakeQNameType.occurs_local[Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:374:2:ns";
		silver.core.PnonterminalAST.occurs_local[Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
		// givenLocation is the one inherited attribute this grammar adds to AST; the other two are
		// synthesized.
		silver.core.NAST.occurs_inh[Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
		silver.core.NAST.occurs_syn[Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
		silver.core.NAST.occurs_syn[Init.silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
	}

	/**
	 * Registers this grammar's nonterminals, terminals and productions, each production after its
	 * own equations are installed.
	 */
	private static void initProductionAttributeDefinitions() {
		// The pieces of the qualified name, split at its colons, each made a Name at the given
		// location (makeQName folds them into the name as they are).
		PmakeQName.localAttributes[Init.silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final java.util.ArrayList<Object> pieces = new java.util.ArrayList<Object>();
				// The exploded pieces are copied into a list so the Name list can be built from
				// its end, since cons cells only grow at the front.
				for (final Object piece : (common.ConsCell) silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0))) {
					pieces.add(piece);
				}
				common.ConsCell names = common.ConsCell.nil;
				// Building from the last piece keeps the order. For "a:b:c" the list grows to [c],
				// then [b, c], then [a, b, c], each piece a Name at child 1's location.
				for (int i = pieces.size() - 1; i >= 0; i--) {
					names = new common.ConsCell(PmakeName.invoke(context.originCtx, pieces.get(i), context.childAsIsLazy(1)), names);
				}
				return names;
			}
		};
		PmakeQNameType.localAttributes[Init.silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike makeQName's local, the pieces stay strings, so "a:b" gives ["a", "b"].
				return silver.core.Pexplode.invoke(context.originCtx, new common.StringCatter(":"), context.childAsIsLazy(0));
			}
		};
		// translate and translatePattern place the AST at the location they are given.
		Ptranslate.childInheritedAttributes[1][Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child 1, the AST, gets child 0 as its givenLocation, taken as is.
				return context.childAsIs(0);
			}
		};
		// The same equation for translatePattern, so an expression and a pattern built from one
		// AST at one location carry the same location.
		PtranslatePattern.childInheritedAttributes[1][Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		Init.translationEquations();
	}

	// The inherited givenLocation of the AST node being translated; every token and node built
	// below takes this value.
	private static Object givenLocation(final DecoratedNode context) {
		return context.inherited(Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
	}

	// An AST below this one, decorated at the same given location, and the value of one of its
	// translations.
	private static Object translationOf(final DecoratedNode context, final Object ast, final int attribute) {
		// Only the givenLocation slot is filled, and every other inherited attribute of the
		// sub-AST is left null.
		final common.Lazy[] inh = new common.Lazy[silver.core.NAST.num_inh_attrs];
		inh[Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode parent) {
				// Reads the location from the node that decorates the sub-AST, so the location
				// passes down each level unchanged.
				return givenLocation(parent);
			}
		};
		// The sub-AST may arrive as a thunk, so it is demanded before it is decorated beneath
		// context and the requested attribute is read.
		return ((common.Node) common.Util.demand(ast)).decorate(context, inh, null, null).synthesized(attribute);
	}

	// The elements of an ASTs list, in order.
	private static java.util.List<Object> asts(final Object list) {
		final java.util.ArrayList<Object> result = new java.util.ArrayList<Object>();
		// Walks consAST cells through child 1 and stops at the first node that is not a consAST,
		// so the end cell adds nothing. Elements are kept unforced: [x, y] gives the two lazy
		// children x and y.
		for (common.Node n = (common.Node) common.Util.demand(list); n instanceof silver.core.PconsAST; n = (common.Node) common.Util.demand(n.getChild(1))) {
			result.add(n.getChildLazy(0));
		}
		return result;
	}

	// The (name, value) entries of a NamedASTs list, in order.
	private static java.util.List<Object[]> namedAsts(final Object list) {
		final java.util.ArrayList<Object[]> result = new java.util.ArrayList<Object[]>();
		for (common.Node n = (common.Node) common.Util.demand(list); n instanceof silver.core.PconsNamedAST; n = (common.Node) common.Util.demand(n.getChild(1))) {
			final common.Node named = (common.Node) common.Util.demand(n.getChild(0));
			// The name is child 0 turned into a string; the value is child 1, left unforced.
			result.add(new Object[] { common.Util.demand(named.getChild(0)).toString(), named.getChildLazy(1) });
		}
		return result;
	}

	private static common.ConsCell oneError(final DecoratedNode context, final String message) {
		// A one-element error list at the given location, in the form the error productions below
		// take.
		return new common.ConsCell(new silver.langutil.Perr(false, givenLocation(context), new common.StringCatter(message)), common.ConsCell.nil);
	}

	private static common.Lazy exprError(final String message) {
		// The message is fixed when the equation is installed, while the location is read each
		// time the equation is evaluated.
		return new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.core.PerrorExpr(false, oneError(context, message), givenLocation(context));
			}
		};
	}

	private static common.Lazy patternError(final String message) {
		// Works as exprError does, but builds an error pattern.
		return new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.extension.patternmatching.PerrorPattern(oneError(context, message), givenLocation(context));
			}
		};
	}

	// translation: the expression that builds the value the AST describes; patternTranslation: the
	// pattern that matches it. Both are placed at the inherited givenLocation. The syntax has no
	// float literal, no terminal constructor and no literal patterns other than true, so those ASTs
	// translate to an error saying so.
	private static void translationEquations() {
		// Slot indices of the two synthesized attributes, used both to install the equations and
		// to read them from sub-ASTs.
		final int translation = Init.silver_compiler_metatranslation_translation__ON__silver_core_AST;
		final int patternTranslation = Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
		// A production application prod(children..., anno=value...); for an antiquote production,
		// the escaped expression itself.
		silver.core.PnonterminalAST.synthesizedAttributes[translation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				// The production name is compared against antiquote names and made into the
				// qualified name of the applied function.
				final String prodName = common.Util.demand(context.childAsIs(0)).toString();
				final java.util.List<Object> children = asts(context.childAsIsLazy(1));
				// Names are compared as strings, and the first antiquote production whose name
				// equals prodName is handled here.
				for (final Object anti : (common.ConsCell) common.Util.demand(context.localAsIs(Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST))) {
					if (!prodName.equals(common.Util.demand(anti).toString())) {
						continue;
					}
					// The escaped expression is the production's one nonterminal child; the others
					// are its delimiting terminals.
					for (final Object c : children) {
						// The first child that is a nonterminalAST is taken. If an antiquote
						// production has no such child, the loops end and the AST is translated as
						// an ordinary application.
						if (common.Util.demand(c) instanceof silver.core.PnonterminalAST) {
							// The antiquoted AST is turned back through reflection, with no extra
							// rules, into the Expr value it describes, and that value is the
							// translation as it stands.
							return common.Reflection.reify(common.ConsCell.nil, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), (silver.core.NAST) common.Util.demand(c));
						}
					}
				}
				// With no children, es stays an empty list. The first child makes a one-element
				// list and each later child is appended after a comma, so children [x, y] give
				// snoc(one(x), ",", y).
				Object es = new silver.compiler.definition.core.PemptyAppExprs(loc);
				boolean first = true;
				for (final Object c : children) {
					// Each child is translated at this node's location and wrapped as a present
					// argument.
					final Object e = new silver.compiler.definition.core.PpresentAppExpr(translationOf(context, c, translation), loc);
					es = first ? new silver.compiler.definition.core.PoneAppExprs(e, loc) : new silver.compiler.definition.core.PsnocAppExprs(es, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), e, loc);
					first = false;
				}
				final java.util.List<Object[]> annos = namedAsts(context.childAsIsLazy(2));
				// The production's full name is made into a qualified name at the given location.
				final Object fn = new silver.compiler.definition.core.PbaseExpr(PmakeQName.invoke(context.originCtx, new common.StringCatter(prodName), loc), loc);
				final Object lp = new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), (silver.core.NLocation) loc);
				final Object rp = new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), (silver.core.NLocation) loc);
				Object anns = new silver.compiler.definition.core.PemptyAnnoAppExprs(loc);
				// Annotations keep their AST order. Each one is appended after a comma, the first
				// included, so a single annotation a=v gives snoc(empty, ",", a = v).
				for (final Object[] a : annos) {
					final Object anno = new silver.compiler.definition.core.PannoExpr(PmakeQName.invoke(context.originCtx, new common.StringCatter((String) a[0]), loc), new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), (silver.core.NLocation) loc), new silver.compiler.definition.core.PpresentAppExpr(translationOf(context, a[1], translation), loc), loc);
					anns = new silver.compiler.definition.core.PsnocAnnoAppExprs(anns, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), anno, loc);
				}
				// The general application, as the shorter forms forward to.
				return new silver.compiler.definition.core.Papplication(fn, lp, es, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), anns, rp, loc);
			}
		};
		silver.core.PnonterminalAST.synthesizedAttributes[patternTranslation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				final String prodName = common.Util.demand(context.childAsIs(0)).toString();
				for (final Object anti : (common.ConsCell) common.Util.demand(context.localAsIs(Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST))) {
					// An antiquote production cannot be matched, so it yields an error pattern
					// instead of a production pattern.
					if (prodName.equals(common.Util.demand(anti).toString())) {
						return new silver.compiler.extension.patternmatching.PerrorPattern(oneError(context, "Antiquote " + prodName + " cannot occur in a pattern"), loc);
					}
				}
				// Each child pattern is appended after a comma, the first included, starting from
				// the empty list.
				Object ps = new silver.compiler.extension.patternmatching.PpatternList_nil(loc);
				for (final Object c : asts(context.childAsIsLazy(1))) {
					ps = new silver.compiler.extension.patternmatching.PpatternList_snoc(ps, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), translationOf(context, c, patternTranslation), loc);
				}
				final java.util.List<Object[]> annos = namedAsts(context.childAsIsLazy(2));
				final Object qn = PmakeQName.invoke(context.originCtx, new common.StringCatter(prodName), loc);
				final Object lp = new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), (silver.core.NLocation) loc);
				final Object rp = new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), (silver.core.NLocation) loc);
				// Without annotations the plain production pattern is used; otherwise the named
				// form below is built.
				if (annos.isEmpty()) {
					return new silver.compiler.extension.patternmatching.PprodAppPattern(qn, lp, ps, rp, loc);
				}
				Object nps = new silver.compiler.extension.patternmatching.PnamedPatternList_nil(loc);
				// The named list is built from the last annotation so the order holds. For a and b
				// it becomes more(b, nil), then more(a, more(b, nil)).
				for (int i = annos.size() - 1; i >= 0; i--) {
					final Object np = new silver.compiler.extension.patternmatching.PnamedPattern(PmakeQName.invoke(context.originCtx, new common.StringCatter((String) annos.get(i)[0]), loc), new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), (silver.core.NLocation) loc), translationOf(context, annos.get(i)[1], patternTranslation), loc);
					nps = new silver.compiler.extension.patternmatching.PnamedPatternList_more(np, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), nps, loc);
				}
				return new silver.compiler.extension.patternmatching.PprodAppPattern_named(qn, lp, ps, new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), nps, rp, loc);
			}
		};
		// A list literal [e1, ..., en]; as a pattern, e1 :: ... :: en :: [].
		silver.core.PlistAST.synthesizedAttributes[translation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				final java.util.List<Object> vals = asts(context.childAsIsLazy(0));
				final Object l = new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), (silver.core.NLocation) loc);
				final Object r = new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), (silver.core.NLocation) loc);
				// An empty list needs its own node because the element list built below cannot be
				// empty.
				if (vals.isEmpty()) {
					return new silver.compiler.modification.list.PemptyList(l, r, loc);
				}
				// Elements are built from the last one. [1, 2, 3] gives single(3), then cons(2,
				// single(3)), then cons(1, cons(2, single(3))).
				Object es = new silver.compiler.definition.core.PexprsSingle(translationOf(context, vals.get(vals.size() - 1), translation), loc);
				for (int i = vals.size() - 2; i >= 0; i--) {
					es = new silver.compiler.definition.core.PexprsCons(translationOf(context, vals.get(i), translation), new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), (silver.core.NLocation) loc), es, loc);
				}
				return new silver.compiler.modification.list.PfullList(l, es, r, loc);
			}
		};
		silver.core.PlistAST.synthesizedAttributes[patternTranslation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				final java.util.List<Object> vals = asts(context.childAsIsLazy(0));
				// Folds from the last element onto [], so [x, y] gives x :: (y :: []) and an empty
				// list gives [] alone.
				Object p = new silver.compiler.extension.patternmatching.PnilListPattern(new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), (silver.core.NLocation) loc), new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), (silver.core.NLocation) loc), loc);
				for (int i = vals.size() - 1; i >= 0; i--) {
					p = new silver.compiler.extension.patternmatching.PconsListPattern(translationOf(context, vals.get(i), patternTranslation), new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), (silver.core.NLocation) loc), p, loc);
				}
				return p;
			}
		};
		silver.core.PstringAST.synthesizedAttributes[translation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				// The string is escaped first and then put in double quotes, giving the text of a
				// string literal token.
				final common.StringCatter escaped = silver.core.PescapeString.invoke(context.originCtx, context.childAsIsLazy(0));
				return new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(new common.StringCatter("\"" + escaped.toString() + "\""), (silver.core.NLocation) loc), loc);
			}
		};
		silver.core.PintegerAST.synthesizedAttributes[translation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				// The token text is the integer's decimal form, so 42 gives "42" and -3 gives
				// "-3".
				return new silver.compiler.definition.core.PintConst(new silver.compiler.definition.core.TInt_t(new common.StringCatter(String.valueOf((Object) common.Util.demand(context.childAsIs(0)))), (silver.core.NLocation) loc), loc);
			}
		};
		silver.core.PbooleanAST.synthesizedAttributes[translation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				// The child is demanded before the Boolean cast, since it may be held unevaluated.
				if (((Boolean) common.Util.demand(context.childAsIs(0))).booleanValue()) {
					return new silver.compiler.definition.core.PtrueConst(new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), (silver.core.NLocation) loc), loc);
				}
				return new silver.compiler.definition.core.PfalseConst(new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), (silver.core.NLocation) loc), loc);
			}
		};
		silver.core.PbooleanAST.synthesizedAttributes[patternTranslation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object loc = givenLocation(context);
				if (((Boolean) common.Util.demand(context.childAsIs(0))).booleanValue()) {
					return new silver.compiler.extension.patternmatching.PtruePattern(false, new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), (silver.core.NLocation) loc), loc);
				}
				// Only true has a pattern form, so false gets an error pattern.
				return new silver.compiler.extension.patternmatching.PerrorPattern(oneError(context, "A false pattern cannot be written"), loc);
			}
		};
		// These productions get an error expression, or below an error pattern, with a fixed
		// message at the given location.
		silver.core.PfloatAST.synthesizedAttributes[translation] = exprError("A Float cannot be written as an expression");
		silver.core.PterminalAST.synthesizedAttributes[translation] = exprError("A terminal cannot be written as an expression");
		silver.core.PanyAST.synthesizedAttributes[translation] = exprError("A value of a type that has no AST form cannot be written as an expression");
		silver.core.PstringAST.synthesizedAttributes[patternTranslation] = patternError("A String pattern cannot be written");
		silver.core.PintegerAST.synthesizedAttributes[patternTranslation] = patternError("An Integer pattern cannot be written");
		silver.core.PfloatAST.synthesizedAttributes[patternTranslation] = patternError("A Float pattern cannot be written");
		silver.core.PterminalAST.synthesizedAttributes[patternTranslation] = patternError("A terminal pattern cannot be written");
		silver.core.PanyAST.synthesizedAttributes[patternTranslation] = patternError("A value of a type that has no AST form cannot be matched");
	}

	/**
	 * Slot counters, read by the nonterminal and production classes when they load; they hold their
	 * final value before those classes load, because every increment below is a static initializer
	 * of an Init class that initAllStatics loads first.
	 */
	public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
	public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
	public static int count_local__ON__silver_compiler_metatranslation_makeQNameType = 0;
	public static int count_local__ON__silver_compiler_metatranslation_translate = 0;
	public static int count_local__ON__silver_compiler_metatranslation_translatePattern = 0;

	// Each index constant takes its counter's current value and then bumps it, so slots come out
	// in declaration order. If count_syn__ON__AST is n when these run, patternTranslation gets n,
	// translation gets n + 1, and the counter ends at n + 2.
	public static final int silver_compiler_metatranslation_Translation_sv_363_2_ns__ON__silver_compiler_metatranslation_makeQName = count_local__ON__silver_compiler_metatranslation_makeQName++;
	public static final int silver_compiler_metatranslation_Translation_sv_374_2_ns__ON__silver_compiler_metatranslation_makeQNameType = count_local__ON__silver_compiler_metatranslation_makeQNameType++;
	// These three take slots in tables of the core grammar, which are shared by every grammar that
	// adds attributes to the same nonterminals.
	public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
	public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;

	static final DecoratedNode context = TopNode.singleton;
}
