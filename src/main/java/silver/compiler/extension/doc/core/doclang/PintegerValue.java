/*
 * Models one node of the integerValue production: a ConfigValue built from a single
 * ConfigValueInt_t token child v, plus a silver:core:location annotation. Attribute behaviour is
 * stored in static Lazy tables shared by every instance and indexed by ids from Init, and the
 * getters here simply index into them. initProductionAttributeDefinitions fills the synthesized
 * table: asBool and asString give nothing, and asInteger gives just the token's lexeme converted
 * to an integer. Nodes are built directly through the constructors or Factory, or rebuilt from an
 * AST by Prodleton.reify, which validates the shape before constructing.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PintegerValue extends NConfigValue {

	/**
	 * Position of the only child; getChild, getChildLazy and the asInteger definition (through
	 * childAsIs) all use this index.
	 */
	public static final int i_v = 0;

	// Child types
	public static final String childTypes[] = {
		null
	};

	/**
	 * The count from Init sizes every local-attribute table below, so those arrays and
	 * getNumberOfLocalAttrs agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_integerValue;
	public static final String occurs_local[] = new String[num_local_attrs];
	// Forward inherited
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConfigValue.num_inh_attrs];
	// Synthesized
	public static final Lazy[] synthesizedAttributes = new Lazy[NConfigValue.num_syn_attrs];
	// Inherited
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * The child tables have exactly one outer slot, matching getNumberOfChildren and the single
	 * entry in childTypes.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, here -1 for v.
	 */
	public static final int[] childInhContextTypeVars = {
			-1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Children
	private Object child_v;
	// Full constructor
	public PintegerValue(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		// The child may still be an unevaluated thunk at this point; getChild_v forces it on first
		// access.
		child_v = c_v;
	}
	// Origin parameter omission constructors
	public PintegerValue(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
		this(origin,false, c_v,a_silver_core_location);
	}
	public PintegerValue(final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_v, a_silver_core_location);
	}
	public PintegerValue(final Object c_v, final Object a_silver_core_location) {
		this(null, c_v, a_silver_core_location);
	}

	// Child access methods
	public final TConfigValueInt_t getChild_v() {
		// demand forces a thunk, and the result is written back into child_v, so later calls,
		// including getChildLazy, see the evaluated token without evaluating again.
		final TConfigValueInt_t result = ((TConfigValueInt_t)(common.Util.demand(child_v)));
		this.child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than i_v yields null rather than throwing.
		switch (index) {
		case i_v: return getChild_v();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_v: return child_v;
		default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Node evalUndecorate(final DecoratedNode context) {
		// Undecorating yields this same node object.
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so reaching this method means a caller ignored that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:integerValue erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:integerValue";
	}
	public final TypeRep getType() {
		try {
			// Calling getChild_v forces the child, then checks that its runtime type unifies with
			// ConfigValueInt_t. A SilverException is wrapped with the child name for tracing. When
			// the check passes, the result is always ConfigValue.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t"),
					common.Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:doclang:integerValue'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
	}

	/**
	 * This has to run before any synthesized attribute of this production is demanded, because
	 * until then the table slots stay null. Only three slots are filled here.
	 */
	static void initProductionAttributeDefinitions() {
		// Initialize synthesized definitions
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pnothing(false);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pnothing(false);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The conversion sits inside a Thunk, so it runs only when the content of the just
				// is demanded, not when asInteger itself is evaluated. For example, a token with
				// lexeme "42" has "42" passed to toInteger at that later point.
				return new silver.core.Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// childAsIs reads the child without decorating it, since only the token's
					// lexeme is needed.
					return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new OriginContext(context.getNode(), null), new Object[] {((TConfigValueInt_t)context.childAsIs(i_v)).lexeme}, null);
 
				}
			}));
			}
		};
	}
	public static final RTTIManager.Prodleton<PintegerValue> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PintegerValue> {
		public Prodleton() {}
		@Override
		public PintegerValue reify(final NAST origAST, ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is checked only when assertions are enabled; the index-based lookups below rely
			// on both arrays having matching lengths.
			assert(annotationNames.length == annotationASTs.length);
			// Annotations
			final int ia_silver_core_location = 0;

			// The requested resultType must unify with ConfigValue, otherwise reify reports the
			// mismatch before looking at any children.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
			if (!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:integerValue AST.");

			// Exactly one child AST is accepted; zero or two raise a SilverError naming the count
			// received.
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:integerValue expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {
				"silver:core:location"
			};
			// The annotation names must equal exactly, in order, the single name
			// silver:core:location; missing, extra or renamed annotations all fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:integerValue expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			// Children
			final Object c_v;
			// Annotations
			final Object a_silver_core_location;

			try {
				// The child is reified as ConfigValueInt_t. Any failure is rethrown with the
				// production name, child name v, child count 1 and index 0.
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:integerValue", "v", 1, 0, e);
			}

			try {
				// Index 0 is present because the name check above demands exactly one annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:integerValue", "silver:core:location", e);
			}

			// The two-argument constructor is used, so origin is null and isUniqueInvocation is
			// false.
			return new PintegerValue(c_v, a_silver_core_location);
		}
		@Override
		public PintegerValue constructDirect(final Object[] children, final Object[] annos) {
			// The counter restarts at 0 for annos because each array is indexed from its own
			// start; each array contributes exactly one element here.
			int counter = 0;
			final Object c_v = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PintegerValue(c_v, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:integerValue";
		}
		@Override
		public RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
			return NConfigValue.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// This is the production signature as text, with the result named top and the child
			// named v.
			return "top::ConfigValue ::= v::ConfigValueInt_t ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PintegerValue> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NConfigValue> factory = new Factory();
	public static final class Factory extends NodeFactory<NConfigValue> {
		public Factory() {}
		@Override
		public final NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Element 0 of each array is taken with no length check, so both arrays must hold at
			// least one element.
			return new PintegerValue(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The production's type is curried: a function with one ordinary parameter and the
			// named parameter location, applied in turn to ConfigValueInt_t, then Location, then
			// the result ConfigValue.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				"location"
			}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:integerValue";
		}
	}
}
