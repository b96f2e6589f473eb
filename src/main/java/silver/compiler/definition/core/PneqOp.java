/*
 * Models the inequality expression `e1 != e2` as a tree node whose three children (two Expr
 * operands and the operator token) are stored lazily and forced on first access. Its meaning is
 * not computed here: evalForward rewrites the node into a call of the function named
 * silver:core:neq with e1 and e2 as arguments, and attributes not defined locally are taken from
 * that forward tree. The static Lazy tables, indexed by attribute numbers from Init, are shared by
 * every instance. initProductionAttributeDefinitions fills the unparse slot, so it must run before
 * any node's unparse is demanded. Prodleton rebuilds a node from an AST with type, arity and
 * annotation checks, while Factory builds one from plain arrays without checks.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PneqOp extends NExpr {
	/**
	 * Child positions used by getChild, getChildLazy and the context lookups; index 1 is the
	 * operator token, not an Expr.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	/**
	 * The entry at index 1 is null, matching the op child, which is a TNEQ_t token rather than a
	 * nonterminal.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
	
	/**
	 * Sizes every per-local table below, so all of them share the same index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_neqOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * These three outer arrays have one slot per child, but the static blocks below fill only
	 * slots 0 and 2. Slot 1, the token, stays null, so getChildInheritedAttributes(1) returns
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	}
	static {
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; -1 marks a child with no inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field holds either an unevaluated value or the forced result, and the getters
	 * swap in the forced result.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;
	/**
	 * The origin argument is accepted but not stored, so every constructor overload ends up with
	 * the same field state.
	 */
	public PneqOp(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	public PneqOp(final NOriginInfo origin, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(origin, false, c_e1, c_op, c_e2, a_silver_core_location);
	}
	public PneqOp(final boolean isUniqueInvocation, Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e1, c_op, c_e2, a_silver_core_location);
	}
	public PneqOp(Object c_e1, Object c_op, Object c_e2, Object a_silver_core_location) {
		this(null, c_e1, c_op, c_e2, a_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value, and writing it back means a thunk passed to the
	 * constructor is evaluated at most once through this getter.
	 */
	public final NExpr getChild_e1() {
		final NExpr result = (NExpr) Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final TNEQ_t getChild_op() {
		final TNEQ_t result = (TNEQ_t) Util.demand(child_op);
		child_op = result;
		return result;
	}
	public final NExpr getChild_e2() {
		final NExpr result = (NExpr) Util.demand(child_e2);
		child_e2 = result;
		return result;
	}
	
	/**
	 * Forces the requested child; any index outside 0..2 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_e1();
		case 1: return this.getChild_op();
		case 2: return this.getChild_e2();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so it may still be an unevaluated thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_e1;
		case 1: return child_op;
		case 2: return child_e2;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index falls through to null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// Should never reach this point
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	/**
	 * Undecorated forms of the two Expr children come from the context, while the op token is
	 * reused as stored and the location annotation is carried over unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PneqOp(context.childUndecoratedLazy(i_e1), child_op, context.childUndecoratedLazy(i_e2), this.anno_silver_core_location);
	}
	
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the equivalent of `silver:core:neq(e1, e2)` as an application node. Each argument is
	 * a thunk, so no part of the tree is built until it is demanded. The function name takes the
	 * op token's location, the synthetic parentheses and comma get bogus locations, and the
	 * argument nodes use the location of the decorated term.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
			return (Node) new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return 
						(Object) new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return 
								(Object) PqName.invoke((new OriginContext(context.getNode(), null)), ((TNEQ_t) context.childAsIs(i_op)).location, (StringCatter) new StringCatter("silver:core:neq"));
							}
						}), ((TNEQ_t) context.childAsIs(i_op)).location);
						
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The opening parenthesis is a synthetic token with no real source
						// position.
						return 
						(Object) new TLParen_t((StringCatter) new StringCatter("("), 
						PbogusLoc.invoke((new OriginContext(context.getNode(), null))));
						
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Builds the argument list left to right: a one-element list holding e1,
						// then e2 appended after a synthetic comma.
						return 
						(Object) new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return 
									(Object) new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return 
												(Object) new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return 
															(Object) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context)).getAnno_silver_core_location();
															
														}
													}));
												
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return 
												(Object) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context)).getAnno_silver_core_location();
												
											}
										}));
									
								}
							}), new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return 
									(Object) new TComma_t((StringCatter) new StringCatter(","), 
									PbogusLoc.invoke((new OriginContext(context.getNode(), null))));
									
								}
							}), new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return 
									(Object) new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return 
												(Object) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context)).getAnno_silver_core_location();
												
											}
										}));
									
								}
							}), new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return 
									(Object) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context)).getAnno_silver_core_location();
									
								}
							}));
						
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return 
						(Object) new TRParen_t((StringCatter) new StringCatter(")"), 
						PbogusLoc.invoke((new OriginContext(context.getNode(), null))));
						
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return 
						(Object) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)), context)).getAnno_silver_core_location();
						
					}
				}));
			
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	
	
	
	public String getName() {
		return "silver:compiler:definition:core:neqOp";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * failed unification throws SilverInternalError, which is wrapped in a TraceException naming
	 * the child that failed.
	 */
	public final TypeRep getType() {
		try {
			final TypeRep expect$child0 = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(expect$child0, Reflection.getType(getChild_e1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:neqOp'", e);
		}
		try {
			final TypeRep expect$child1 = new BaseTypeRep("silver:compiler:definition:core:NEQ_t");
			if (!TypeRep.unify(expect$child1, Reflection.getType(getChild_op()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'op' of production 'silver:compiler:definition:core:neqOp'", e);
		}
		try {
			final TypeRep expect$child2 = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(expect$child2, Reflection.getType(getChild_e2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:neqOp'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Must run before unparse is demanded on any PneqOp, because the shared slot is null until
	 * this assignment.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
					// Appends are nested to the right: e1's unparse ++ (" != " ++ e2's unparse),
					// with the inner append deferred in a thunk. For operands unparsing to "x" and
					// "1", the result is "x != 1".
					return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] {(Object) context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (Object) new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return 
							(Object) new Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[] {(Object) new StringCatter(" != "), (Object) context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
							
						}
					})}, null);
					
			}
		};
	}
	
	/**
	 * Rebuilds a PneqOp from a generic AST, checking the result type, then the child count, then
	 * the annotation names, before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PneqOp> {
		@Override
		public PneqOp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Relies on assertions being enabled; otherwise mismatched annotation arrays are
			// caught only by the later index access.
			assert(annotationNames.length == annotationASTs.length);
			
			// location is the only annotation, so its AST always sits at position 0.
			final int locationIndex = 0;
			{
				// Check that we're related to the expected type
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
				// The requested result type must unify with Expr, since this production only
				// builds Expr nodes.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:neqOp AST.");
				}
			}
			
			// Check we have the right number of children
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:neqOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals needs exactly one name equal to silver:core:location; an extra
				// annotation or a missing one is rejected.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:core:neqOp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			
			// Collect the children out into variables.
			Object c_e1 = null;
			Object c_op = null;
			Object c_e2 = null;
			
			Object a_silver_core_location = null;
			
			// Reify each child
			try {
				// Each child is reified against its declared type. A failure is rewrapped with the
				// production name, child name, child count and position, so the error points to
				// the bad child.
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e1", 3, 0, e);
			}
			try {
				c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NEQ_t"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:neqOp", "op", 3, 1, e);
			}
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:neqOp", "e2", 3, 2, e);
			}
			
			// Reify each annotation.
			try {{
				// Reifies the location annotation as silver:core:Location, wrapping any failure
				// with the annotation name.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			}} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:neqOp", "silver:core:location", e);
			}
			
			// Construct!
			return new PneqOp(c_e1, c_op, c_e2, a_silver_core_location);
		}
		
		/**
		 * Reads children strictly in order e1, op, e2 with no type or length checks; shorter
		 * arrays throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PneqOp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e1 = children[counter];
			counter++;
			final Object c_op = children[counter];
			counter++;
			final Object c_e2 = children[counter];
			counter++;
			// The counter restarts at 0 because annotations come from a separate array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PneqOp(c_e1, c_op, c_e2, a_silver_core_location);
		}
		
		public String getName() {
			return "silver:compiler:definition:core:neqOp";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= e1::Expr op::'!=' e2::Expr ";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		
		
		
		/**
		 * Returns occurs_inh, which is not declared in this class.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	public RTTIManager.Prodleton<PneqOp> getProdleton() {
		return PneqOp.prodleton; 
	}
	/**
	 * Shared singletons; every instance reports the same prodleton through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PneqOp> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node positionally from the arrays and ignores originCtx, so the node
			// carries no origin.
			return new PneqOp(children[0], children[1], children[2], annotations[0]);
		}
		
		public final AppTypeRep getType() {
			// Curried form of the constructor's type: a function of three children plus the named
			// location annotation, applied in order to Expr, NEQ_t, Expr and Location, that
			// returns Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:NEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:neqOp";
		}
	}
}
