/*
 * Defines the node class for the strategy expression production named id, which has no children
 * and carries two annotations, genName and location. Every equation lives in static per-production
 * tables that all instances share; the tables are sized at class load from counts in Init, and
 * initProductionAttributeDefinitions must run before decoration so that the synthesized slots hold
 * values. The node's getter overrides simply index into those tables. Nodes are built either by
 * Prodleton.reify, which checks a reflected AST, or by Prodleton.constructDirect and
 * Factory.invoke, which both read genName and location, in that order, from an annotation array.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class Pid extends NStrategyExpr  {
	/**
	 * Main constructor; the other three delegate here, with isUniqueInvocation defaulting to false
	 * and origin to null.
	 */
	public Pid(final NOriginInfo origin, final boolean isUniqueInvocation, final Object genName , final Object location ) {
		super( isUniqueInvocation, genName, location);
	}
	public Pid(final NOriginInfo origin, final Object genName , final Object location ) {
		this(origin, false, genName, location);
	}
	public Pid(final boolean isUniqueInvocation, final Object genName , final Object location ) {
		this(null, isUniqueInvocation, genName, location);
	}
	public Pid(final Object genName , final Object location ) {
		this(null, genName, location);
	}
	public static final String[] childTypes = {};
	/**
	 * Each index falls to the default case and yields null because the production has zero
	 * children; the same holds for the lazy and decoration-site variants below.
	 */
	@Override public Object getChild( final int index) {
		switch (index) {
		
			default: return null;
		}
	}
	@Override public Object getChildLazy( final int index) {
		switch (index) {
		
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite( final int index) {
		switch (index) {
		
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 0;
	}
	/**
	 * Number of local attributes for this production, as counted in Init; it sizes all the local
	 * tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_id;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the inherited-attribute numbers of NStrategyExpr; static, so one table serves
	 * every Pid node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * These child tables are empty because there are no children, so indexing them with any key
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = {};
	public static final Lazy[][][] childTransInheritedAttributes = {};
	public static final Lazy[][] childTransDecSites = {};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Returns null for any synthesized attribute that has no equation installed by
	 * initProductionAttributeDefinitions.
	 */
	@Override public final Lazy getSynthesized( final int index) {
		return synthesizedAttributes[index];
	}
	@Override public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * With no children there is nothing to undecorate, so the node itself is the undecorated form.
	 */
	@Override 
	public final Node evalUndecorate( final DecoratedNode context) {
		return this;
	}
	/**
	 * Pairs with evalForward: since this reports no forward, callers are not expected to ask for
	 * one, and doing so throws.
	 */
	@Override public final boolean hasForward() {
		return false;
	}
	@Override public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:id erroneously claimed to forward");
	}
	@Override public final Lazy getForwardInheritedAttributes( final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr( final int index) {
		return occurs_local[index];
	}
	@Override public final String getName() {
		return "silver:compiler:extension:strategyattr:id";
	}
	@Override public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	public static final int[] childInhContextTypeVars = { };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Fills the shared synthesized table; every later attribute demand on a Pid node reads the
	 * Lazy objects placed here.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse of this production is always the literal text id.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("id");
			}
		};
		
		// The collection attribute object may already exist, created by another production or
		// aspect, so it is only created when absent; this keeps earlier contributions instead of
		// replacing them.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			// Sets the collection's base value to mempty of the list monoid, so on its own id
			// contributes no lifted strategies.
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
		
		// isId, isTotal and isTotalNoEnv are constant true here, with no dependence on context.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		
		// Builds a baseExpr over a qNameId whose name is read from the inherited frame: frame is
		// decorated to get its signature, the signature decorated to get outputElement, and that
		// decorated to get elementName. If the output element is named top, the translation is the
		// expression top.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every argument is wrapped in a Thunk, so none of the lookups below runs until
				// the resulting expression is itself inspected.
				return new PbaseExpr(false,
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new PqNameId(false,
							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return PmakeName.invoke(
									new OriginContext(context.getNode(), null),
									new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
										// Each intermediate value is decorated with null inherited
										// arrays before its synthesized attribute is read.
										return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
											.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}}),
									new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
										// The same source location is given to makeName, to
										// qNameId and to baseExpr.
										return new Ploc(false, new StringCatter("StrategyExpr.sv"),
											Integer.valueOf(200),
											Integer.valueOf(39),
											Integer.valueOf(200),
											Integer.valueOf(91),
											Integer.valueOf(10154),
											Integer.valueOf(10206)
										);
									}}));
							}}),
							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyExpr.sv"),
									Integer.valueOf(200),
									Integer.valueOf(39),
									Integer.valueOf(200),
									Integer.valueOf(91),
									Integer.valueOf(10154),
									Integer.valueOf(10206)
								);
							}}));
					}}),
					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(false, new StringCatter("StrategyExpr.sv"),
							Integer.valueOf(200),
							Integer.valueOf(39),
							Integer.valueOf(200),
							Integer.valueOf(91),
							Integer.valueOf(10154),
							Integer.valueOf(10206)
						);
					}}));
			}
		};
		
	}
	/**
	 * Single shared instance used by the runtime type machinery to reify or construct this
	 * production.
	 */
	public static final RTTIManager.Prodleton<Pid> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pid> {
		/**
		 * Checks the result type, the child count and the annotation names in turn, then reifies
		 * each annotation and builds a Pid.
		 */
		public Pid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			
			
			// Fixed positions are valid because the name check below requires exactly genName then
			// location.
			int genNameIndex, locationIndex;
			genNameIndex = 0;
			locationIndex = 1;
			
			
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Unification may bind type variables inside resultType; if it fails the AST describes
			// a different nonterminal.
			boolean succ = TypeRep.unify(resultType, givenType);
			if (!succ) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:id AST."); }
			
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:id expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			// Arrays.equals demands the same length and order, so a list with location before
			// genName, or with either missing, is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:id expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object genName = null;
			Object location = null;
			// A failure while reifying an annotation is rethrown wrapped with the production and
			// annotation names, so the error shows where it came from.
			try {
				genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:id", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:id", "silver:core:location", e);
			}
			return new Pid(genName, location);
		}
		/**
		 * The children array is never read; annos[0] is taken as genName and annos[1] as location.
		 */
		public Pid constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			
			
			
			counter = 0;
			final Object genName = annos[counter];
			
			counter = counter + 1;
			final Object location = annos[counter];
			
			// The final counter value is unused; the count of annotations is fixed at two by
			// getAnnoCount.
			counter = counter + 1;
			
			return new Pid(genName, location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:id"; }
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		/**
		 * Type signature as text: a StrategyExpr with no children listed after the arrow.
		 */
		public String getTypeUnparse() { return "top::StrategyExpr ::= "; }
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return Pid.occurs_inh; }
		public String[] getChildTypes() {
			return Pid.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Pid.childInheritedAttributes;
		}
	}
	public final RTTIManager.Prodleton<Pid> getProdleton() { return prodleton; }
	/**
	 * Factory that builds id nodes from a plain annotation array, with the same index order as
	 * constructDirect.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			
			// originCtx and children are ignored, and the two-argument constructor leaves origin
			// null.
			return new Pid(annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Nested applications feed String for genName and silver:core:Location for location
			// into a function type whose result is StrategyExpr, following the order in the names
			// array.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"genName", "location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:id";
		}
	}
}
