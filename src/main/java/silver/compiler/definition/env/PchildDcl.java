package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PperformRenaming;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * The value declaration of a child (right-hand side element) of a production or function, named fn,
 * of type ty: referenced and given inherited attribute equations as a child (not as a local).
 */
public final class PchildDcl extends silver.compiler.definition.env.NValueDclInfo {

	/**
	 * These child positions must agree with childTypes, getChild, getChildLazy, the childASTs
	 * order in reify and the children order in the Factory.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Only index 1 (ty) names a nonterminal type; the null entry marks the String child, which
	 * takes no inherited attributes.
	 */
	public static final String[] childTypes = new String [] {null,"silver:compiler:definition:type:Type"};
	/**
	 * Number of local attributes of the childDcl production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_childDcl;
	/**
	 * Names of the local attributes of the childDcl production.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Forward attribute inherited equations for the childDcl production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	/**
	 * Synthesized attribute equations for the childDcl production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * Inherited attribute equations for children of the childDcl production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only ty gets an inherited-equation slot, since it is the only child that is decorated.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static {
		// Indexed by synthesized attributes of Type, one row per translation attribute that may be
		// decorated on ty.
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	}
	/**
	 * Decoration site equations for transformation from 'new' to 'decorate' for translation children of the childDcl production.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	}
	/**
	 * Local attribute equations for the childDcl production.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration site equations for: decorating transformation children of the childDcl production.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Is-Forward equations for: local attributes of the childDcl production.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited attribute equations for: local attributes of the childDcl production.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited attribute equations for: translation children of local attributes of the childDcl production.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/**
	 * Decoration site equations for: transformation from 'new' to 'decorate' for translation children of local attributes of the childDcl production.
	 */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Type variables local to inherited attribute equations for: children of the childDcl production.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1 };
	/**
	 * Type variables local to inherited attribute equations for: local attributes of the childDcl production.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either an unforced thunk or the value it produced. The getChild_ accessors
	 * replace the first with the second.
	 */
	private Object fn;
	private Object ty;

	/**
	 * The origin is not stored, and the two annotations are passed on to the NValueDclInfo
	 * constructor.
	 */
	public PchildDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		this.fn = fn;
		this.ty = ty;
	}
	public PchildDcl(final NOriginInfo origin, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	public PchildDcl(final boolean isUniqueInvocation, final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	public PchildDcl(final Object fn, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	public final StringCatter getChild_fn() {
		// Demanding the child replaces the stored thunk with its value, so later calls skip
		// re-evaluation; getChildLazy returns whatever is stored at that moment, thunk or value.
		final StringCatter result = (StringCatter) Util.demand(this.fn);
		this.fn = result;
		return result;
	}
	/**
	 * This caches the same way as getChild_fn. The cast throws ClassCastException if the forced
	 * value is not an NType.
	 */
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(this.ty);
		this.ty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_fn();
			case 1: return this.getChild_ty();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.fn;
			case 1: return this.ty;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			
			default: return null;
		}
	}
	/**
	 * This must stay equal to childTypes.length, the getChildCount of the Prodleton and the length
	 * of the child attribute tables.
	 */
	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Index 0 (fn) returns null because only slot 1 is filled. An index of 2 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getChildInheritedAttributes(int child) {
		return childInheritedAttributes[child];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(int child) {
		return childTransInheritedAttributes[child];
	}

	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(int child) {
		return childTransDecSites[child];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Only ty is undecorated from the context because it is the one child decorated as a
		// nonterminal; fn and both annotations are reused unchanged.
		return new PchildDcl(this.fn, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public boolean hasForward() {
		// Callers must check this before calling evalForward, which always throws here.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:childDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:env:childDcl";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child is forced and unified against its declared type; a failed unification or
			// a failure while forcing is rethrown naming the child, so the error points at fn or ty.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:childDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:childDcl'", e);
		}
		// The production's result type is always ValueDclInfo; the two unifications above only
		// check the children.
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Only the fullName, typeScheme and hasForward slots are filled, and every other synthesized
	 * entry stays null. Until this runs, getSynthesized returns null for these three as well.
	 */
	static void initProductionAttributeDefinitions() {
		/**
		 * Definition of synthesized attribute 'fullName' on type 'ValueDclInfo' for production 'childDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The full name is just the fn child, with no grammar prefix added.
				return context.childAsIs(i_fn);
			}
		};

		/**
		 * Definition of synthesized attribute 'typeScheme' on type 'ValueDclInfo' for production 'childDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A child always has a monomorphic type scheme: ty is wrapped as-is,
				// with no bound type variables.
				return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}
		};

		/**
		 * Definition of synthesized attribute 'hasForward' on type 'ValueDclInfo' for production 'childDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A child is never the forward.
				return Boolean.FALSE;
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.definition.env.PchildDcl> {
		public Prodleton() {}

		@Override
		public PchildDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so the two arrays must be the same length.
			assert(annotationNames.length == annotationASTs.length);
			// These positions match the order in expectedAnnotationNames below; Arrays.equals
			// makes that order mandatory, so listing the annotations in any other order is
			// rejected.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;

			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
				// The requested result type must unify with ValueDclInfo before any child is
				// reified, so a mismatched AST fails before the children are touched.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:childDcl AST.");
				}
			}

			// Exactly two children are required: fn and ty, in that order.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:env:childDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {
				"silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation",
			};
			// Arrays.equals also rejects missing or extra names, so exactly these two annotations
			// must be given.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:childDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object fn;
			final Object ty;
			final Object anno_silver_compiler_definition_env_sourceGrammar;
			final Object anno_silver_compiler_definition_env_sourceLocation;

			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// child name, the total count of 2 and its index, for tracing.
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:childDcl", "fn", 2, 0, e);
			}
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:childDcl", "ty", 2, 1, e);
			}
			try {
				// annotationASTs is indexed at 0 and 1 because the name check has fixed
				// annotationNames at exactly two entries. Its own length is tied to that only by
				// the assert above.
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:childDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				// sourceLocation is reified as silver:core:Location while sourceGrammar is a
				// String, matching the Factory type below.
				anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:childDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// The four-argument constructor gives isUniqueInvocation false and no origin.
			return new PchildDcl(fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PchildDcl constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are read by position; the arrays need at least two and
			// two entries, and extra entries are ignored.
			int counter = 0;
			// Values are stored unforced and unchecked, so a wrong type shows up only when that
			// child is demanded.
			final Object fn = children[counter];
			counter++;
			final Object ty = children[counter];
			counter++;

			// The counter restarts at zero because annos is indexed separately from children.
			counter = 0;
			final Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object anno_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PchildDcl(fn, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:childDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::ValueDclInfo ::= fn::String ty::Type ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			// This returns occurs_inh from NValueDclInfo, since this class declares none of its
			// own.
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

	public RTTIManager.Prodleton<silver.compiler.definition.env.PchildDcl> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<silver.compiler.definition.env.PchildDcl> prodleton = new silver.compiler.definition.env.PchildDcl.Prodleton();

	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NValueDclInfo> {
		public Factory() {}
		/**
		 * children holds fn then ty, and annotations holds sourceGrammar then sourceLocation,
		 * matching the order in getType.
		 */
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is dropped: nodes built by the factory carry no origin.
			return new PchildDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The function type lists the two children, then the two annotations in the same
			// order as the constructor, and ends with ValueDclInfo as the result; the 2 gives the
			// number of positional parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:childDcl";
		}
	}
}
