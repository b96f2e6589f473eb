/*
 * Models a Silver expression node with one child, q, a decorated QName, plus a location
 * annotation, and holds every attribute equation for it in static tables that all instances share.
 * Prodleton rebuilds nodes from ASTs with checks on the result type, the child count and the
 * annotation names, while constructDirect and Factory build them without checks.
 * initProductionAttributeDefinitions fills the synthesized-attribute table once. Later, a
 * decorated node reads those slots through getSynthesized, so the equations must be installed
 * before any node is evaluated. The node never forwards, and evalUndecorate rebuilds a PbaseExpr
 * from q and the location.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PbaseExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.util.treeset.PfromList;

/**
 * An instance stores only the child value q (a thunk until forced). Equations live in the static
 * arrays below, indexed by attribute numbers taken from the Init classes.
 */
public final class PactionChildReference extends NExpr {

	// Dynamic children
	public static final int i_q = 0;
	/**
	 * Holds one entry per child, so getChildCount reports 1 from this array's length.
	 */
	public static final String[] childTypes = { null };

	// Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_actionChildReference;
	/**
	 * Sized by the production's local count; getNameOfLocalAttr reads names from it by index.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Indexed by Expr synthesized attribute numbers. Slots that initProductionAttributeDefinitions
	 * never sets stay null, and getSynthesized returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer index is the child index, and 0 (q) is the only one. The static block allocates
	 * the inner array, sized for QName's inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// initialize static-inh attr storage
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		// Sized by QName's synthesized count, giving one trans-inherited table per synthesized
		// attribute of the child.
		childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
	}

	/**
	 * Reflective metadata and construction for this production, reached through the static
	 * prodleton field.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PactionChildReference> {
		@Override
		public PactionChildReference reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Annotation names and ASTs are matched by position, so both arrays must be the same
			// length.
			assert (annotationNames.length == annotationASTs.length);

			int locationIndex = 0;
			// check that the result type aligns
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification fails if the caller expects a nonterminal other than Expr, and the error
			// reports both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
					"reify is constructing " + resultType.toString() + ", but found " +
					givenType.toString() + " production " +
					"silver:compiler:modification:copper:actionChildReference AST."
				);
			}
			// Exactly one child AST is accepted, for q; an AST with zero or two children is
			// rejected before any reification.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:modification:copper:actionChildReference expected " + 1 +
					" child(ren), but got " + childASTs.length + ".");
			}
			// check that there are the right set of annotations
			String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals needs the exact list in order, so a missing location, or location plus
			// any extra annotation, fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:actionChildReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object q = null;
			Object location;

			try {
				// The child is reified as a Decorated QName. A failure is rewrapped with the
				// production name, the child name "q", and the values 1 and 0, so the trace points
				// at this child.
				q = Reflection.reify(
					rules,
					new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),
					childASTs[0]
				);

				location = null;
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionChildReference", "q", 1, 0, s);
			}

			try {
				// locationIndex 0 matches the position of location in expectedAnnotationNames,
				// which the check above already required.
				location = Reflection.reify(
					rules,
					new BaseTypeRep("silver:core:Location"),
					annotationASTs[locationIndex]
				);
			} catch (SilverException s) {
				throw new AnnotationReifyTraceException(
					"silver:compiler:modification:copper:actionChildReference",
					"silver:core:location",
					s
				);
			}

			// The two-argument constructor leaves origin null and isUnique false.
			return new PactionChildReference(q, location);

		}
		@Override
		public PactionChildReference constructDirect(Object[] children, Object[] annos) {
			// Children and annotations are separate arrays, so counter restarts at 0 for annos;
			// each array is read in declaration order.
			int counter = 0;
			Object q = children[counter]; counter++;

			counter = 0;
			Object location = annos[counter]; counter++;

			return new PactionChildReference(q, location);

		}
		public String getName() { return "silver:compiler:modification:copper:actionChildReference"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; };
		public String getTypeUnparse() { return "top::Expr ::= q::Decorated! QName "; }
		public int getChildCount() { return this.getChildTypes().length; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PactionChildReference.occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Util.demand forces the child if it is still a thunk, and the result is written back to q so
	 * later calls skip evaluation. The cast requires the forced value to be a DecoratedNode.
	 */
	public final DecoratedNode getChild_q() {
		DecoratedNode result = (DecoratedNode)Util.demand(q);
		q = result;
		return result;
	}

	private Object q;

	public static final RTTIManager.Prodleton<PactionChildReference> prodleton = new Prodleton();

	@Override
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_q();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it. The value is a thunk or an already forced node,
	 * depending on whether getChild_q has run.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return this.q;
			default: return null;
		}
	}

	@Override
	public final Lazy getChildDecSite(final int childIndex) {
		switch (childIndex) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds a PbaseExpr from the undecorated form of child q. The location is taken lazily from
	 * the term that was decorated, cast to Alocation, so it is only computed if the new node asks
	 * for it.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PbaseExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),
				new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:actionChildReference erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

	/**
	 * The other three constructors all route here. Location goes to NExpr's constructor with true,
	 * and q is stored unevaluated.
	 */
	public PactionChildReference(final NOriginInfo origin, final boolean isUnique, Object q, Object location) {
		super(true, location);
		this.q = q;
	}

	public PactionChildReference(final NOriginInfo origin, Object q, Object location) {
		this(origin, false, q, location);
	}

	public PactionChildReference(final boolean isUnique, Object q, Object location) {
		this(null, isUnique, q, location);
	}

	public PactionChildReference(Object q, Object location) {
		this(null, q, location);
	}

	public String getName() { return "silver:compiler:modification:copper:actionChildReference"; }
	/**
	 * Forces q and checks that its runtime type unifies with Decorated QName. Any SilverException,
	 * including the internal unification failure, is wrapped in a TraceException naming child q.
	 * On success, the result is always Expr.
	 */
	public final TypeRep getType() {
		try {

			// check that the child's type is valid
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}

		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:actionChildReference'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Fills the shared equation table. It must run before any decorated instance demands these
	 * attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is copied unchanged from the child QName's unparse.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// freeVars is a collection attribute. The CAfreeVars object is created only if the slot is
		// empty, so an existing one is kept and only its base is set below.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The base is a string set built from a one-element list holding q's name and
				// ordered by the String Ord instance. For example, a q named x gives {x}.
				return PfromList.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
					}
				}));
			}
		});
		// The errors collection is created only if absent, and its base is the empty list, so this
		// production reports no errors of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// The type is found by taking q's lookupValue, then its typeScheme, decorating that with
		// no inherited attributes, and reading monoType.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((common.Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// Builds the Java text "((" + transType + ")((common.Node)RESULTfinal).getChild(" +
		// className + ".i_" + fullName + "))" from nested appends. For example, with transType T,
		// className C and fullName n, the result is
		// ((T)((common.Node)RESULTfinal).getChild(C.i_n)). Each piece is a thunk that is evaluated
		// only when the string is forced.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("(("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The cast type comes from this node's own typerep, decorated
								// without inherited attributes so that transType can be read.
								return ((common.Decorable)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(")((common.Node)RESULTfinal).getChild("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// The class name comes from the inherited frame,
												// decorated the same way to read className.
												return ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext);
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(".i_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																// The child index suffix is the fullName from q's
																// lookupValue, so the generated getChild call
																// depends on that lookup succeeding.
																return ((DecoratedNode)((DecoratedNode)context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
															}
														}), new common.StringCatter("))")}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		};
		// lazyTranslation reuses the translation string unchanged.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
			}
		};
		// upSubst passes downSubst through untouched, because this production adds no type
		// constraints.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
	}

	@Override
	public RTTIManager.Prodleton<PactionChildReference> getProdleton() { return prodleton; }

	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Positional construction used through the static factory field. originCtx is not passed on;
	 * children[0] becomes q and annotations[0] becomes location.
	 */
	public static final class Factory extends NodeFactory<NExpr> {

		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PactionChildReference(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Nested AppTypeRep applies, in order, the Decorated QName argument, the Location for
			// the named location annotation, and the Expr result to a function type with one
			// positional parameter.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			// Gives the same full production name as getName.
			return "silver:compiler:modification:copper:actionChildReference";
		}

	};
}
