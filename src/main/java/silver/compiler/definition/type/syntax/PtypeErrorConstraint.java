/*
 * Defines the `typeError` constraint node of the Constraint syntax tree. It holds two children, a
 * keyword token and a string-literal token, plus a location annotation. The attribute equations
 * live in static tables that initProductionAttributeDefinitions fills, and every instance reads
 * them through the getter overrides. The equations produce three attributes. `unparse` prints the
 * constraint back. `contexts` yields one PtypeErrorContext carrying the message with its quotes
 * removed and its escapes unescaped. `errors` reports a misuse unless the inherited constraint
 * position is an instance position. The Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and the Factory builds them from child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.PtypeErrorContext;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PtypeErrorConstraint extends NConstraint {
	/**
	 * Child slot indices, shared by getChild, getChildLazy and the equations' context.childAsIs
	 * calls; slot 0 is the keyword and slot 1 is the message literal.
	 */
	public static final int i__G_1 = 0;
	public static final int i_msg = 1;
	/**
	 * Both entries are null; getChildTypes hands this array out as is.
	 */
	public static final String[] childTypes = { null, null };
	/**
	 * Every per-local table below is sized by this count from Init, so all of them share one index
	 * space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables belong to the class, not to an instance, so every node of this production
	 * shares one set of equations indexed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
	/**
	 * Outer length 2 gives one slot per child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for both children, one entry per child slot.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1,      
};	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the forced value the first time its getter runs.
	 */
	private Object child__G_1;
	private Object child_msg;
	/**
	 * The shorter constructors chain into this one, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public PtypeErrorConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c_msg, final Object location) {
		super(isUniqueInvocation, location);
		child__G_1 = c__G_1;
		child_msg = c_msg;
	}
	public PtypeErrorConstraint(final NOriginInfo origin, final Object c__G_1, final Object c_msg, final Object location) {
		this(origin, false, c__G_1, c_msg, location);
	}
	public PtypeErrorConstraint(final boolean isUniqueInvocation, final Object c__G_1, final Object c_msg, final Object location) {
		this(null, isUniqueInvocation, c__G_1, c_msg, location);
	}
	public PtypeErrorConstraint(final Object c__G_1, final Object c_msg, final Object location) {
		this(null, c__G_1, c_msg, location);
	}
	/**
	 * Util.demand forces the stored object and the result replaces the field, so later calls skip
	 * the evaluation; a value that is not a TTypeError_kwd fails the cast with ClassCastException.
	 */
	public final TTypeError_kwd getChild__G_1() {
		final TTypeError_kwd result = (TTypeError_kwd) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final TString_t getChild_msg() {
		final TString_t result = (TString_t) Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	@Override
	public final Object getChild(final int index) {
		switch (index) {
			case i__G_1:
				return getChild__G_1();
			case i_msg:
				return getChild_msg();
			default:
				return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
			case i__G_1:
				return child__G_1;
			case i_msg:
				return child_msg;
			default:
				return null;
		}
	}
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeErrorConstraint erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PtypeErrorConstraint.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtypeErrorConstraint.occurs_local[index];
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:type:syntax:typeErrorConstraint";
	}
	@Override
	public final TypeRep getType() {
		// ensure each child has the type that it needs
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_msg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}
	/**
	 * Must run before any instance's unparse, contexts or errors attribute is demanded, because
	 * those getters only index the static tables this method fills.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:langutil:unparse on NConstraint implemented in silver:compiler:definition:type:syntax.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// "typeError " ++ msg ...
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("typeError "), ((TString_t) context.childAsIs(PtypeErrorConstraint.i_msg)).lexeme}, null);
			}
		};
		// silver:compiler:definition:type:contexts on NConstraint implemented in silver:compiler:definition:type:syntax.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {

						return new PtypeErrorContext(false,
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {

									return PunescapeString.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {

											// Taking positions 1 to length-1 drops the first and
											// last characters, the quotes. Example: the
											// six-character lexeme `"a\nb"` becomes the four
											// characters `a\nb`, which unescapeString then turns
											// into a, newline, b.
											return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {

													// The length comes back boxed and is unboxed before
													// subtracting one.
													return (Integer) new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t) context.childAsIs(PtypeErrorConstraint.i_msg)).lexeme}, null) - 1;
												}
											}), // length of msg minus one
											((TString_t) context.childAsIs(PtypeErrorConstraint.i_msg)).lexeme);
										}
									}));
								}
							})); // remove quotes from msg
					}
				}), ConsCell.nil);
			}
		};
		// The errors slot is a collection that other productions' code may already have created
		// and added pieces to; creating a new CAerrors only when the slot is empty keeps those
		// earlier pieces.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		// silver:langutil:errors on NConstraint implemented in silver:compiler:definition:type:syntax.
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// @errors << case constraintPos of
			//   instancePos(i, _) -> []
			// | _ -> [err(top.location, "typeError constraint is only permitted on instances")]
			// end
				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {

						// constraintPos is read only when the match runs, so the inherited
						// attribute is demanded only when errors is.
						final Thunk<NConstraintPosition>  matchExpr = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
							@Override
							public final NConstraintPosition eval() {

								return (NConstraintPosition) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
							}
						});

						// _ -> [err(top.location, ...)]
						final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:288:4\n")));
									}
								});
								return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The location comes from the undecorated term's
												// location annotation, not from the decorated
												// context.
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}), new StringCatter("typeError constraint is only permitted on instances"));
									}
								}), ConsCell.nil);
							}
						});

						// The scrutinee is the constraintPos value, decorated here with no
						// inherited attributes, and the pattern below walks it.
						return
						// Match
						 (new PatternLazy<DecoratedNode, ConsCell>() {
							@Override
							public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// A node that is an instancePos, or one that forwards to an
								// instancePos through any number of steps, yields the empty list.
								// The first node in the chain with no forward sends the result to
								// matchFail instead.
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									if (scrutineeNode instanceof PinstancePos) {

										final Thunk<DecoratedNode> iVar__ON__instancePos_decorate = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});

										final Thunk<ConsCell> contextVars__ON__instancePos_decorate_silver_compiler_definition_type_contexts = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return Util.<ConsCell>uncheckedCast(scrutinee.childAsIs(1));
											}
										});

										// instancePos(i, _) -> []
										return ConsCell.nil;

									}
									// Stops at a node that cannot forward any further, which
									// guarantees the loop ends once the forward chain runs out.
									if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}).eval(context, ((NConstraintPosition) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
					}
				}).eval();
			}
		});

	}

	/**
	 * Single shared reflection descriptor for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtypeErrorConstraint> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtypeErrorConstraint> {

		public Prodleton() {

		}

		@Override
		public PtypeErrorConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; the Arrays.equals test below covers
			// the mismatch otherwise.
			assert annotationNames.length == annotationASTs.length;

			// Location is the production's only annotation, so it sits at position 0.
			final int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeErrorConstraint AST.");
			}

			if (childASTs.length != 2){
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares order and length, so the names must be exactly the single
			// location name; an extra or missing name fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c__G_1 = null;
			try {
				c__G_1 = 
				Reflection.reify(rules, (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), childASTs[0]);
			} catch (SilverException e) {
				// The arguments record two children in total and the failing child at index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "_G_1", 2, 0, e);
			}
			Object c_msg = null;
			try {
				c_msg = 
				Reflection.reify(rules, (TypeRep)new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "msg", 2, 1, e);
			}

			Object location = null;
			try {
				location = 
				Reflection.reify(rules, (TypeRep)new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "silver:core:location", e);
			}

			final PtypeErrorConstraint result;
			result = new PtypeErrorConstraint(c__G_1, c_msg, location);

			return result;
		}

		@Override
		public PtypeErrorConstraint constructDirect(final Object[] children, final Object[] annos){
			int counter = 0;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_msg = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;

			final PtypeErrorConstraint result;
			result = new PtypeErrorConstraint(c__G_1, c_msg, location);

			return result;
		}

		@Override
		public String getName(){
			return "silver:compiler:definition:type:syntax:typeErrorConstraint";
		}

		@Override
		public RTTIManager.Nonterminalton<NConstraint> getNonterminalton(){
			return NConstraint.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// A human-readable signature used for messages, showing the keyword child and the
			// named msg child.
			return "top::Constraint ::= 'typeError' msg::String_t ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PtypeErrorConstraint.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PtypeErrorConstraint.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtypeErrorConstraint.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtypeErrorConstraint> getProdleton() { return prodleton; }

	public static final NodeFactory<NConstraint> factory = new Factory();

	public static final class Factory extends NodeFactory<NConstraint> {
		public Factory() {}

		@Override
		public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeErrorConstraint(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nested AppTypeRep applies a function type with two positional parameters and one
			// named location parameter to TypeError_kwd, String_t and Location in turn, ending
			// with Constraint as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));

		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeErrorConstraint";
		}
	}

}
