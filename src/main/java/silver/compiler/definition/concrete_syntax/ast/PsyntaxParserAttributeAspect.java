/*
 * Defines a SyntaxDcl production node with two String children, a name n and a code string acode,
 * plus sourceGrammar and location annotations. Child values may arrive unevaluated, and the
 * getChild_ accessors force and cache them on first use. The attribute tables are static arrays
 * shared by every instance. initProductionAttributeDefinitions fills them once, and the decoration
 * runtime reads them through the indexed getters. The synthesized attributes expose n as the full
 * name, report an error when n is missing from the inherited cstEnv, and add an (n, acode) pair to
 * the parser-attribute aspect contributions. The nested Prodleton rebuilds nodes from an AST after
 * checking its shape, and Factory builds nodes from positional argument arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production class for SyntaxDcl with no forward; all attribute behaviour comes from the static
 * tables below, not from per-instance state.
 */
public final class PsyntaxParserAttributeAspect extends silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl {

	/**
	 * Child slot indices used with context.childAsIs and childAsIsLazy in the attribute
	 * definitions; they must match the order handled by getChild and getChildLazy.
	 */
	public static final int i_n = 0;
	public static final int i_acode = 1;
	/**
	 * One entry per child, matching getNumberOfChildren; both entries are null here.
	 */
	public static final String[] childTypes = {
		null, null
	};
	/**
	 * Local attribute count comes from the grammar's Init class, so every local-indexed array
	 * below is sized from it and stays in step with it.
	 */
	public static final int num_local_attrs = silver.compiler.definition.concrete_syntax.ast.Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttributeAspect;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables are indexed by attribute slot numbers from NSyntaxDcl and Init; unfilled slots stay
	 * null, and the getters return that null unchanged.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NSyntaxDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NSyntaxDcl.num_syn_attrs];
	/**
	 * Outer dimension 2 is one row per child; the inner arrays are not allocated here, so a row
	 * can be null unless something else fills it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1, -1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; // default is all zeros
	/**
	 * Holds either a thunk or the already forced StringCatter; getChild_n replaces the thunk with
	 * its value after the first demand.
	 */
	private Object n;
	private Object acode;

	/**
	 * Main constructor; the others delegate here, defaulting isUniqueInvocation to false and
	 * origin to null. Annotations go to the NSyntaxDcl superclass, and children are kept unforced.
	 */
	public PsyntaxParserAttributeAspect(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.n = c_n;
		this.acode = c_acode;
	}

	/**
	 * Same as the main constructor with isUniqueInvocation fixed at false.
	 */
	public PsyntaxParserAttributeAspect(final NOriginInfo origin, final Object c_n, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(origin, false, c_n, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}

	/**
	 * Same as the main constructor with no origin information.
	 */
	public PsyntaxParserAttributeAspect(final boolean isUniqueInvocation, final Object c_n, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation, c_n, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}

	/**
	 * Shortest form, used by reify, constructDirect and Factory: no origin and isUniqueInvocation
	 * false.
	 */
	public PsyntaxParserAttributeAspect(final Object c_n, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_n, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}

	/**
	 * Forces the child and stores the result back into n, so later calls and getChildLazy see the
	 * evaluated value instead of re-running the thunk. The cast fails with ClassCastException if
	 * the child does not evaluate to a StringCatter.
	 */
	public final common.StringCatter getChild_n() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(n);
		n = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as getChild_n, applied to acode.
	 */
	public final common.StringCatter getChild_acode() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(acode);
		acode = result;
		return result;
	}

	/**
	 * Index 0 is n and 1 is acode, both forced; any other index falls through to null, not an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_n();
			case 1:
				return getChild_acode();
			default:
		}
		return null;
	}

	/**
	 * Returns the stored child without forcing it, so it may be a thunk or the cached value,
	 * depending on whether getChild_ ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return n;
			case 1:
				return acode;
			default:
		}
		return null;
	}

	/**
	 * Neither child has a declaration-site entry, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Plain array lookups; an index outside the table size throws ArrayIndexOutOfBoundsException,
	 * and an unfilled slot returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Undecorating returns this node itself; cstNormalize relies on context.undecorate to get a
	 * plain node back.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * hasForward returning false tells callers not to invoke evalForward, which throws if called
	 * anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	/**
	 * Local attribute metadata reads the static arrays sized by num_local_attrs, so index k is
	 * valid only for 0 <= k < num_local_attrs.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
	}

	/**
	 * Checks that each child's runtime type unifies with String before reporting the result type
	 * SyntaxDcl. This forces both children, so a failing child thunk surfaces here, wrapped with
	 * the child's name.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			// A unify that returns false is turned into an internal error so the catch below wraps
			// it in the same trace message as a thrown failure.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", s);
		}

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_acode())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", s);
		}

		// Reached only when both children type-check.
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}


	// Synthesized attribute initializers.
	static void initProductionAttributeDefinitions() {
		// fullName is the raw child n, passed as-is without forcing it here.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_n);
			}

		};
		// sortKey is "BBB" followed by n via the String semigroup append; for n = "g:p", the key
		// is "BBBg:p".
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("BBB"), context.childAsIsLazy(i_n)}, null);
			}

		};
		// Collection attributes share one object per slot: it is created only if no other
		// definition has made it, then this production sets its base value rather than replacing
		// the whole attribute.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}

		});
		// For cstErrors this production adds a piece instead of setting a base.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Looks n up in the inherited cstEnv with searchEnvTree; a non-empty result yields
				// no errors, and an empty result yields a one-message list such as "Parser
				// attribute g:p was referenced but this grammar was not included in this parser."
				// for n = "g:p".
				return !(silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_n), context.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
					}

				})).booleanValue()) ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Parser attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_n), new common.StringCatter(" was referenced but this grammar was not included in this parser.")}, null);
							}

						})}, null);
					}

				}), common.ConsCell.nil);
			}

		});
		// cstNormalize starts from a one-element list containing this node, undecorated and cast
		// to NSyntaxDcl.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), (silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl)context.undecorate(), common.ConsCell.nil);
			}

		});
		// Contributes a single lazily built pair (n, acode) to the parserAttributeAspectContribs
		// collection; both children are passed unevaluated into the pair.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ppair(false, context.childAsIsLazy(i_n), context.childAsIsLazy(i_acode));
					}

				}), common.ConsCell.nil);
			}

		});
		// Demanding copperElementReference on this production raises a Silver error with this
		// message instead of returning a value.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("can't demand copperElementReference of an aspect"));
			}

		};
		// Contributes no Copper grammar elements: the result is the empty list.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}

		};
	}

	/**
	 * Single shared Prodleton instance, returned by getProdleton for every node of this
	 * production.
	 */
	public static final common.RTTIManager.Prodleton<PsyntaxParserAttributeAspect> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PsyntaxParserAttributeAspect> {

		/**
		 * Rebuilds a node from an AST. It first checks that the requested result type unifies with
		 * SyntaxDcl, that there are exactly 2 children, and that the annotation names equal
		 * sourceGrammar then location in that order. Only after these checks does it reify each
		 * part, and each failure names the child or annotation that failed.
		 */
		@Override
		public PsyntaxParserAttributeAspect reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// Positions within annotationASTs; valid only because the Arrays.equals check below
			// fixes the annotation order.
			final int sourceGrammarIndex = 0;
			final int locationIndex = 1;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect AST.");
			// Child count is checked before childASTs[0] and [1] are read, so a short array gives
			// a SilverError rather than an index exception.
			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			// Arrays.equals is order-sensitive, so the same two names in reverse order are
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_n = null;
			Object c_acode = null;
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_core_location = null;
			// Children are reified as String, matching getTypeUnparse; the 2 and 0 passed on
			// failure are the child count and the failing child's index.
			try {
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "n", 2, 0, s);
			}
			try {
				c_acode = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "acode", 2, 1, s);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:compiler:definition:env:sourceGrammar", s);
			}
			try {
				// The location annotation is reified as silver:core:Location, while sourceGrammar
				// is reified as String.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:core:location", s);
			}
			// The reified values are already evaluated, so getChild_ later just returns them.
			return new PsyntaxParserAttributeAspect(c_n, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		/**
		 * Takes children and annotations purely by position with no length or type checks; arrays
		 * shorter than two entries throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PsyntaxParserAttributeAspect constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_n = children[counter];
			counter++;
			final Object c_acode = children[counter];
			counter++;
			// The counter restarts at 0 because annos is a separate array from children.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PsyntaxParserAttributeAspect(c_n, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
			return silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.nonterminalton;
		}

		/**
		 * Signature text for this production: two String children producing a SyntaxDcl.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::SyntaxDcl ::= n::String acode::String ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Exposes occurs_inh, which is not declared in this class, so it comes from a supertype.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Returns the shared static table itself, so any writes through it change what every node
		 * of this production sees.
		 */
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PsyntaxParserAttributeAspect> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory for creating this production from argument arrays.
	 */
	public static final common.NodeFactory<NSyntaxDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NSyntaxDcl> {

		/**
		 * The originCtx argument is not passed on; children[0] becomes n, children[1] becomes
		 * acode, and annotations follow the sourceGrammar, location order.
		 */
		@Override
		public final NSyntaxDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxParserAttributeAspect(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the function type from the inside out: FunctionTypeRep with 2 named
			// annotation parameters, applied in turn to String, String (the children), String
			// (sourceGrammar), Location (location), and finally the result type SyntaxDcl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}

		/**
		 * Returns the production's full name, the same string as getName.
		 */
		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
		}

	}

}
