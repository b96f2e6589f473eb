/*
 * Implements the ntLayout production of SyntaxNonterminalModifier, whose single child is a list of
 * terminal names of type [String]. Its attribute tables are static arrays indexed by counters and
 * slots from Init. initProductionAttributeDefinitions fills them with lazy equations, and the
 * decoration machinery reads them back through the getters here. The local termRefs looks each
 * name up in the inherited cstEnv; cstErrors pairs each name with its lookup and reports the names
 * that found nothing; customLayout exposes the names wrapped in just. Prodleton and Factory build
 * instances either from reified ASTs or from arrays of children.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PflatMap;
import silver.core.Pjust;

public final class PntLayout extends NSyntaxNonterminalModifier {
	/**
	 * Index of the only child, terms; the equations pass it to childAsIsLazy to read the child
	 * without forcing it.
	 */
	public static final int i_terms = 0;


	/**
	 * One entry per child, as in childInhContextTypeVars below, so both arrays have length 1.
	 */
	public static final String childTypes[] = new String[] {
		null,
	};

	/**
	 * Size of every local-attribute table below; each local equation is stored at its own Init
	 * slot below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NSyntaxNonterminalModifier.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NSyntaxNonterminalModifier.num_syn_attrs];
	/**
	 * The outer dimension is 1 because the production has exactly one child, matching
	 * getNumberOfChildren.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PntLayout.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PntLayout.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PntLayout.num_local_attrs][];

	public static final int[] childInhContextTypeVars = {
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[PntLayout.num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, once getChild_terms has run, the forced ConsCell.
	 */
	private Object child_terms;
	
	/**
	 * Every other constructor funnels into this one; the child is stored as given, so it may still
	 * be a thunk and nothing is evaluated at construction.
	 */
	public PntLayout(final NOriginInfo origin, final boolean isUniqueInvocation, final Object new_child_terms) {
		super(isUniqueInvocation);
		this.child_terms = new_child_terms;
	}

	public PntLayout(final NOriginInfo origin, final Object new_child_terms) {
		this(origin, false, new_child_terms);
	}

	public PntLayout(final boolean isUniqueInvocation, final Object new_child_terms) {
		this(null, isUniqueInvocation, new_child_terms);
	}

	public PntLayout(final Object new_child_terms) {
		this(null, new_child_terms);
	}


	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * return the cached list without running the thunk again. A forced value that is not a
	 * ConsCell fails the cast with a ClassCastException.
	 */
	public final ConsCell getChild_terms() {
		ConsCell u_c = (ConsCell) common.Util.demand(child_terms);
		child_terms = u_c;
		return u_c;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			
			case 0 : return this.getChild_terms();
			default : return null;
		}
	}

	/**
	 * Unlike getChild, returns the field as it stands: a thunk until the child has been demanded,
	 * and the ConsCell afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		
			case 0 : return this.child_terms;
			default : return null;
		}
	}

	/**
	 * The single child has no decoration site, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the table filled by initProductionAttributeDefinitions; a slot with no equation stays
	 * null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Returns this node itself rather than a rebuilt copy.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reachable only if a caller ignores hasForward, which returns false, so it fails with an
	 * internal error that names the production.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout erroneously claimed to forward");
	}


	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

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
		return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
	}

	/**
	 * Forces terms and checks that its runtime type unifies with [String]. A mismatch, or any
	 * Silver error during the check, is rethrown as a TraceException naming the child. On success
	 * the result is the plain SyntaxNonterminalModifier type, whatever the child contains.
	 */
	@Override
	public final TypeRep getType() {
		common.TypeRep t;
		
		try {
			t = new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"));
			if(!common.TypeRep.unify(t, Reflection.getType(getChild_terms())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:ntLayout'", e);
		}
		
		t = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
			
		
		return t;
	}
	/**
	 * Installs this production's equations into the static tables; until it runs, getLocal and
	 * getSynthesized return null for these slots. It defines one local and the base values of two
	 * collection attributes.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Local termRefs is lookupStrings applied to the unforced terms list and the inherited
		// cstEnv. Judging by the type of the cstErrors lambda, it yields one list of decorated
		// SyntaxDcl per name, and that list is empty when the lookup found nothing.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {



				OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new OriginContext(context.getNode(), null),
					context.childAsIsLazy(i_terms),
					context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier)
				);

			}					
		};
		
		// Creates the cstErrors collection object only when the slot is empty, so an existing
		// object is kept and setBase just installs this production's base value on it.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null)
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {



				OriginContext originCtx = context.originCtx;
				// Runs flatMap over the zipped (name, lookup result) pairs, with the list Plus
				// monoid concatenating each lambda's output into one list of error strings.
				return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
					new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
					new common.NodeFactory<ConsCell>() {
						@Override
						public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {


							// For each pair, decorates it in this context to read snd. A non-empty
							// lookup gives nil and an empty one gives a one-message list. Example:
							// terms ["A","B"] with lookups [[d],[]] and nonterminalName "Expr"
							// yields ["Terminal B was referenced but this grammar was not included
							// in this parser. (Referenced from layout clause on nonterminal
							// Expr)"].
							return (!silver.core.Pnull.invoke(originCtx,
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)
											.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
									}
								})
							)) ? ConsCell.nil : silver.core.Pcons.invoke(originCtx,
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// The message is built by right-nested String appends: the
										// fixed prefix, the name from fst, the fixed middle text,
										// the inherited nonterminalName and a closing parenthesis.
										// Each piece is a thunk, so nothing is evaluated until the
										// string is demanded.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{ 
											new StringCatter("Terminal "),
											new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{ 
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)
																	.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
															}
														}),
													new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{ 
																new StringCatter(" was referenced but "),
																new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{ 
																			new StringCatter("this grammar was not included in this parser. (Referenced from layout clause on nonterminal "),
																			new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{ 
																						context.contextInheritedLazy(Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier),
																						new StringCatter(")")
																					}, null);
																				}
																			})
																		}, null);
																	}
																})
															}, null);
														}
													})
												}, null);
												}
											})
										}, null);
									}
								}), ConsCell.nil
							);

						}

						// Type of the lambda: from Pair of String and [Decorated SyntaxDcl] to
						// [String].
						@Override
						public final common.TypeRep getType() {
							return new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(1, new String[]{
									}),
									new common.AppTypeRep(
										new common.AppTypeRep(
									new common.BaseTypeRep("silver:core:Pair"),
										new common.BaseTypeRep("String")), 
										new common.AppTypeRep(
									new common.BaseTypeRep("[]"),
										new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")))
										)
									),
									new common.AppTypeRep(
									new common.BaseTypeRep("[]"),
										new common.BaseTypeRep("String"))
							);
						}

						@Override
						public final String toString() {
							return "lambda at silver:compiler:definition:concrete_syntax:ast:NonterminalModifiers.sv:44:27";
						}
					},
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Pairs each name with its lookup result position by position, reading
							// both terms and the termRefs local lazily.
							return silver.core.PzipWith.invoke(new OriginContext(context.getNode(), null),
								silver.core.Ppair.factory,
								context.childAsIsLazy(i_terms),
								context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_2_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout)
							);
						}
					})
				));

			}
		});

		// Same guard as for cstErrors: the customLayout collection object is created only if it is
		// absent, and then its base is set.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null)
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {



				OriginContext originCtx = context.originCtx;
				// The base value is just(terms), with terms passed unforced, so a layout clause
				// supplies exactly its listed names as the custom layout.
				return new Pjust(false,
					context.childAsIsLazy(i_terms)
				);

			}
		});

	}
	/**
	 * Singleton runtime descriptor for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PntLayout> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PntLayout> {
		public Prodleton() {}
	
	
		/**
		 * Rebuilds a node from a reflected AST. The requested type must unify with
		 * SyntaxNonterminalModifier, there must be exactly one child and there must be no
		 * annotations; otherwise a SilverError describes the mismatch. The child is reified as
		 * [String], and a failure there is rethrown as a ChildReifyTraceException carrying the
		 * child name, the count 1 and the index 0.
		 */
		@Override
		public PntLayout reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			
			assert(annotationNames.length == annotationASTs.length);
			
			// check that the desired return type is, in our case, silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:ntLayout AST.");
			
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
			
			// Make sure the annotations we got were all the possible annotations
			String[] expectedAnnotationNames = { };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			Object terms = null;
			try {
				terms = (Object) Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:ntLayout", "terms", 1, 0, e);
			}
			
			return new PntLayout(
				terms
			);
		}

		/**
		 * Builds directly from an array of children; only element 0 is read, because the
		 * production has one child and no annotations.
		 */
		@Override
		public PntLayout constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object terms = children[counter];
			counter++;
			
			counter = 0;

			return new PntLayout(
				terms
			);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
		}

		@Override
		public RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> getNonterminalton() {
			return NSyntaxNonterminalModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::SyntaxNonterminalModifier ::= terms::[String] ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PntLayout.childTypes;
		}
	
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PntLayout.childInheritedAttributes;
		}
	}

	
	@Override
	public RTTIManager.Prodleton<PntLayout> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NSyntaxNonterminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxNonterminalModifier> {
		public Factory() {}

		/**
		 * Builds a node from children[0] alone, matching the production's single child and lack of
		 * annotations.
		 */
		@Override
		public final NSyntaxNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PntLayout(
				children[0]
			);
		}
		/**
		 * Function type from [String] to SyntaxNonterminalModifier, with one positional parameter
		 * and no named parameters.
		 */
		@Override	
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(
						1,
						new String[]{
						}
					),
					new AppTypeRep(
						new BaseTypeRep("[]"), 
						new BaseTypeRep("String"))),
					new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
		}
	}

}
