/*
 * Defines the node for a greater-than comparison `e1 > e2`, with two Expr operands and a '>'
 * terminal between them. The node forwards: evalForward rebuilds the comparison as a call
 * `silver:core:gt(e1, e2)`, so any attribute without an equation here is answered by that call.
 * The static Lazy arrays hold attribute equations shared by every instance, and the accessor
 * overrides read straight from them; initProductionAttributeDefinitions fills the unparse slot.
 * Children are stored as given, possibly as thunks, and replaced by their forced values on first
 * access. The Prodleton rebuilds nodes from reflected ASTs with type, arity and annotation checks,
 * and the Factory builds them from positional argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PgtOp extends NExpr {

	// Factory for this type
	public static final NodeFactory<NExpr> factory = new Factory();

	// Childrens' offsets
	public static final int i_e1 = 0;
	/**
	 * Index of the '>' terminal child; its entry in childTypes is null, and the static block gives
	 * no inherited-attribute arrays to this index.
	 */
	public static final int i_op = 1;
	public static final int i_e2 = 2;

	// Child types
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};

	// Local attribute names
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gtOp;
	/**
	 * Names of local attributes, sized by the Init count; getNameOfLocalAttr reads names by index
	 * from here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// Attribute Definitions
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Indexed by NExpr synthesized-attribute number; getSynthesized returns these entries
	 * directly, so all PgtOp nodes share one set of equations.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer length of 3 matches the child count, so child indices i_e1..i_e2 can index this
	 * array and the two below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	// Inherited context type variables of children and locals
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	/**
	 * Left zero-filled, unlike childInhContextTypeVars, which is spelled out as -1 for all three
	 * children.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Expr children at 0 and 2 get per-attribute arrays, sized by NExpr counts so
		// that Expr attribute indices from Init fit; slot 1 for the terminal stays null.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or the value itself; the matching getChild_ method
	 * overwrites it with the forced value.
	 */
	private Object child_e1;
	private Object child_op;
	private Object child_e2;
	/**
	 * Children are kept exactly as passed, unevaluated, and the location annotation is handed to
	 * NExpr along with the uniqueness flag.
	 */
	public PgtOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);

		this.child_e1 = c_e1;
		this.child_op = c_op;
		this.child_e2 = c_e2;
	}
	public PgtOp(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
		this(origin, false, c_e1, c_op, c_e2, a_silver_core_location);
	}
	public PgtOp(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e1, c_op, c_e2, a_silver_core_location);
	}
	/**
	 * Goes through the chain 94 → 88 → 81, so origin ends up null and isUniqueInvocation ends up
	 * false.
	 */
	public PgtOp(final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
		this(null, c_e1, c_op, c_e2, a_silver_core_location);
	}


	// Child access functions
	public final NExpr getChild_e1() {
		// Util.demand forces the child. Writing the result back means later calls skip evaluation,
		// and getChildLazy then sees the value, not the thunk. A child that is not an NExpr fails
		// here with a ClassCastException.
		final NExpr result = (NExpr) Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final TGT_t getChild_op() {
		final TGT_t result = (TGT_t) Util.demand(child_op);
		child_op = result;
		return result;
	}
	public final NExpr getChild_e2() {
		final NExpr result = (NExpr) Util.demand(child_e2);
		child_e2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; an index outside 0..2 yields null rather than an exception.
		switch (index) {
		case i_e1:
			return this.getChild_e1();
		case i_op:
			return this.getChild_op();
		case i_e2:
			return this.getChild_e2();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which is a thunk or an already forced value depending on whether
		// the getter ran before.
		switch (index) {
		case i_e1:
			return this.child_e1;
		case i_op:
			return this.child_op;
		case i_e2:
			return this.child_e2;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index maps to null.
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the three child indices and with the Prodleton's getChildCount.
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for attributes with no equation in this production; an index beyond the
		// NExpr count throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a fresh node from the undecorated forms of e1 and e2, taken lazily through the
		// context, and reuses the stored op terminal and location unchanged.
		return new PgtOp(context.childUndecoratedLazy(i_e1), this.child_op, context.childUndecoratedLazy(i_e2), this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true, so the runtime uses evalForward for attributes that this production does
		// not define.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The tree built is application(baseExpr(qName "silver:core:gt"), '(', snoc(one(present
		// e1), ',', present e2), ')'), i.e. `silver:core:gt(e1, e2)`. Every part sits in a thunk,
		// so subtrees are built only when the forward is inspected.
		return new PapplicationExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The name node and its baseExpr take the location of the '>' terminal, so
						// anything reported against the gt reference points at the operator.
						return PqName.invoke(new OriginContext(context.getNode(), null), ((TGT_t) context.childAsIs(i_op)).location, new StringCatter("silver:core:gt"));
					}
				}), ((TGT_t) context.childAsIs(i_op)).location);
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The parentheses and comma do not come from the source, so they get bogus
				// locations instead of real ones.
				return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return new PsnocAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new PoneAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// e1 goes in as its undecorated term, taken from the decorated
								// child; the argument node itself takes the location of the whole
								// gtOp node via getTermThatWasDecorated.
								return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// The one-element argument list shares the location of the whole
								// comparison, like the other synthesized nodes here.
								return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// e2 is handled like e1: undecorated, wrapped as a present argument, and
						// located at the whole comparison.
						return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
					}
				}));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The application node itself spans the full `e1 > e2` source range.
				return (((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
			}
		}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int index) {
		// Like getSynthesized, indexes the shared static table; locals are numbered by the Init
		// count.
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:compiler:definition:core:gtOp";
	}

	@Override
	public final TypeRep getType() {
		// Checks that each child's runtime type unifies with its declared type (Expr, GT_t, Expr).
		// This forces all three children through their getters. A mismatch raises
		// SilverInternalError, which is wrapped in a TraceException naming the child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:gtOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:GT_t"), Reflection.getType(this.getChild_op()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'op' of production 'silver:compiler:definition:core:gtOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:gtOp'", e);
		}
		// Reached only when all three checks pass; a production of Expr always reports the base
		// type Expr.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
	
		// The unparse equation joins e1's unparse, " > " and e2's unparse with the String
		// Semigroup append; for operands unparsing to "x" and "1" it yields "x > 1". The right
		// half sits in a thunk, so it is built only when append demands it. The slot stays null
		// until this method runs.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" > "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
						}
					})}, null);
				}
			};
	}

	/**
	 * Runtime type information for gtOp, used to reify nodes from ASTs and to construct them
	 * generically.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PgtOp> {

		@Override
		public PgtOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and ASTs are parallel arrays, so annotationASTs[0] below is the
			// AST for the name at annotationNames[0].
			assert(annotationNames.length == annotationASTs.length);
			
			// Reify annotations
			int ia_silver_core_location = 0; // Number of this annotation
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unifying the requested type with Expr may bind type variables in resultType; if they
			// cannot be unified, the AST belongs to the wrong type.
			if(!(TypeRep.unify(resultType, givenType))) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:gtOp AST.");
			}

			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:gtOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
				// Arrays.equals requires the same length and order, so an extra annotation, a
				// missing one or a different name is rejected before any child is reified.
				if(!(Arrays.equals(annotationNames, expectedAnnotationNames))) {
					throw new SilverError("Production silver:compiler:definition:core:gtOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			
			Object c_e1 = null;
			Object c_op = null;
			Object c_e2 = null;
			Object a_silver_core_location = null;

			// Value and variable of type silver:compiler:definition:core:Expr (init)
			try {
				// Children are reified in order e1, op, e2; the first failure stops the rest and
				// reports the child's name and position out of 3.
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); // 0
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e1", 3, 0, e);
			}
			// Value and variable of type silver:compiler:definition:core:GT_t (init)
			try {
				c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GT_t"), childASTs[1]); // 1
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "op", 3, 1, e);
			}
			// Value and variable of type silver:compiler:definition:core:Expr (init)
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); // 2
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e2", 3, 2, e);
			}
			// Value and variable of type silver:core:Location (init)
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); // 0
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:gtOp", "silver:core:location", e);
			}

			// Built with null origin and not marked unique, through the four-argument constructor.
			return new PgtOp(c_e1, c_op, c_e2, a_silver_core_location);
		}

		@Override
		public PgtOp constructDirect(final Object[] children, final Object[] annos) {
			// Children are read positionally in order e1, op, e2, and the counter is reset for the
			// annotations. No lengths are checked, so arrays that are too short throw
			// ArrayIndexOutOfBoundsException.
			int counter;
			counter = 0;
			final Object c_e1 = children[counter++];
			final Object c_op = children[counter++];
			final Object c_e2 = children[counter++];
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new PgtOp(c_e1, c_op, c_e2, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:gtOp";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text used when describing the production, with the operator shown as its
			// literal '>'.
			return "top::Expr ::= e1::Expr op::'>' e2::Expr ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}
	
		public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PgtOp> prodleton = new Prodleton();

	@Override public RTTIManager.Prodleton<PgtOp> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: three children, then the location as
			// annotation 0.
			return new PgtOp(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type: a function of three positional parameters plus the named location,
			// applied in turn to Expr, GT_t, Expr and Location, with Expr as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GT_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:gtOp";
		}
	}
}
