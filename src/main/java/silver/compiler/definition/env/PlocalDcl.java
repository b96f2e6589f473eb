/*
 * Represents a local declaration in the value environment: a node with a name, a Type child, a
 * forward flag, and source grammar and location annotations. Children are kept as possibly
 * unevaluated objects, and the getChild_ accessors force them and cache the result. Attribute
 * equations sit in static tables that initProductionAttributeDefinitions fills and that the
 * getters read by index; only the ty child has inherited-attribute slots. Prodleton rebuilds a
 * node from a reflected AST, and Factory builds one from positional arrays. The substitutedDclInfo
 * equation returns a fresh node whose type has been renamed through the inherited
 * givenSubstitution.
 */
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

public final class PlocalDcl extends silver.compiler.definition.env.NValueDclInfo {

	/**
	 * Child positions, shared by the getChild switches and by the equations that call
	 * context.childAsIs or childDecoratedLazy.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	public static final int i_isForward = 2;
	/**
	 * Only index 1 names a nonterminal type; the String and Boolean children hold null because
	 * they carry no attributes.
	 */
	public static final String[] childTypes = new String [] {null,"silver:compiler:definition:type:Type",null};
	/**
	 * Number of local attributes of the localDcl production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_localDcl;
	/**
	 * Names of the local attributes of the localDcl production.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Forward attribute inherited equations for the localDcl production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	/**
	 * Synthesized attribute equations for the localDcl production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * Inherited attribute equations for children of the localDcl production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the ty child is a nonterminal, so only slot 1 gets an array, sized by Type's
		// inherited attribute count; slots 0 and 2 stay null.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	static {
		// Slot 1 is indexed by Type's synthesized attributes, one inner array per translation
		// attribute, filled on demand elsewhere.
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	}
	/**
	 * Decoration site equations for transformation from 'new' to 'decorate' for translation children of the localDcl production.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	}
	/**
	 * Local attribute equations for the localDcl production.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Decoration site equations for: decorating transformation children of the localDcl production.
	 */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Is-Forward equations for: local attributes of the localDcl production.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited attribute equations for: local attributes of the localDcl production.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited attribute equations for: translation children of local attributes of the localDcl production.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/**
	 * Decoration site equations for: transformation from 'new' to 'decorate' for translation children of local attributes of the localDcl production.
	 */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Type variables local to inherited attribute equations for: children of the localDcl production.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1,-1 };
	/**
	 * Type variables local to inherited attribute equations for: local attributes of the localDcl production.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either an unevaluated thunk or its forced value; the matching getChild_
	 * accessor replaces the thunk with its result.
	 */
	private Object fn;
	private Object ty;
	private Object isForward;

	public PlocalDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object ty, final Object isForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		this.fn = fn;
		this.ty = ty;
		this.isForward = isForward;
	}
	/**
	 * Delegates with isUniqueInvocation set to false; the constructors below likewise default
	 * origin to null.
	 */
	public PlocalDcl(final NOriginInfo origin, final Object fn, final Object ty, final Object isForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, fn, ty, isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	public PlocalDcl(final boolean isUniqueInvocation, final Object fn, final Object ty, final Object isForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, fn, ty, isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	public PlocalDcl(final Object fn, final Object ty, final Object isForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, fn, ty, isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip evaluation.
	 * The cast throws ClassCastException if the value is not a StringCatter.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(this.fn);
		this.fn = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(this.ty);
		this.ty = result;
		return result;
	}
	public final Boolean getChild_isForward() {
		final Boolean result = (Boolean) Util.demand(this.isForward);
		this.isForward = result;
		return result;
	}

	/**
	 * Forces the child through its typed accessor; an index outside 0 to 2 yields null rather than
	 * an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_fn();
			case 1: return this.getChild_ty();
			case 2: return this.getChild_isForward();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result is a thunk until the matching
	 * getChild_ has run, and the forced value after.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.fn;
			case 1: return this.ty;
			case 2: return this.isForward;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * The index comes from the Init attribute numbering; slots with no equation for this
	 * production hold null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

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

	/**
	 * Only ty is a nonterminal, so it alone is taken back in undecorated form from the context;
	 * fn, isForward and both annotations are reused as stored.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PlocalDcl(this.fn, context.childUndecoratedLazy(i_ty), this.isForward, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Paired with evalForward, which throws, so callers must check hasForward before asking for a
	 * forward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:localDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:localDcl";
	}

	/**
	 * Forces each child and unifies its runtime type with the declared one; a mismatch raises
	 * SilverInternalError, which is wrapped in a TraceException naming the child. Any child still
	 * unevaluated is evaluated here.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_isForward()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'isForward' of production 'silver:compiler:definition:env:localDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Must run before these synthesized attributes are demanded; until then the slots are null and
	 * getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		/**
		 * Definition of synthesized attribute 'fullName' on type 'ValueDclInfo' for production 'localDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the fn child unchanged.
				return context.childAsIs(i_fn);
			}
		};

		/**
		 * Definition of synthesized attribute 'typeScheme' on type 'ValueDclInfo' for production 'localDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type scheme wraps the undecorated ty child in a monoType, so the declared
				// type is used as given.
				return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}
		};

		/**
		 * Definition of synthesized attribute 'hasForward' on type 'ValueDclInfo' for production 'localDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// hasForward mirrors the isForward child.
				return context.childAsIs(i_isForward);
			}
		};

		/**
		 * Definition of synthesized attribute 'substitutedDclInfo' on type 'ValueDclInfo' for production 'localDcl'
		 */
		synthesizedAttributes[Init.silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a new localDcl with fn and isForward passed lazily as is. Its type is a
				// thunk that renames ty through the inherited givenSubstitution, so nothing is
				// computed until that child of the new node is demanded.
				return new PlocalDcl(false, context.childAsIsLazy(i_fn), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PperformRenaming.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.contextInheritedLazy(Init.silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo));
					}
				}), context.childAsIsLazy(i_isForward), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The annotations are read from the undecorated term this context
						// decorated, then cast to the annotation interface; the sourceLocation
						// thunk below does the same.
						return ((AsourceGrammar) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((AsourceLocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceLocation();
					}
				}));
			}
		};

	}

	/**
	 * Runtime type information for this production, used for reflection and for rebuilding nodes
	 * from AST values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.definition.env.PlocalDcl> {
		public Prodleton() {}

		@Override
		public PlocalDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is checked only when the JVM runs with assertions enabled; the name
			// check below does not depend on it.
			assert(annotationNames.length == annotationASTs.length);
			// These indices follow the order of expectedAnnotationNames; Arrays.equals is
			// order-sensitive, so annotations given in another order are rejected.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;

			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
				// Unification can bind type variables in resultType; if resultType names a
				// different nonterminal, reify fails with the message below.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:localDcl AST.");
				}
			}

			// A child count other than three is rejected before any child is reified.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:env:localDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {
				"silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation",
			};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:localDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object fn;
			final Object ty;
			final Object isForward;
			final Object anno_silver_compiler_definition_env_sourceGrammar;
			final Object anno_silver_compiler_definition_env_sourceLocation;

			// Each child is reified against its declared type. A failure is wrapped with the
			// production name, child name, child count 3 and child index, for example index 1 for
			// ty.
			try {
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "fn", 3, 0, e);
			}
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "ty", 3, 1, e);
			}
			try {
				isForward = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "isForward", 3, 2, e);
			}
			try {
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// Uses the five-argument constructor, so origin is null and isUniqueInvocation is
			// false.
			return new PlocalDcl(fn, ty, isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PlocalDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0..2] then resets counter to read annos[0..1]; the array lengths are
			// not checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object fn = children[counter];
			counter++;
			final Object ty = children[counter];
			counter++;
			final Object isForward = children[counter];
			counter++;

			counter = 0;
			final Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object anno_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PlocalDcl(fn, ty, isForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:localDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text of the production: three named children and the result nonterminal.
			return "top::ValueDclInfo ::= fn::String ty::Type isForward::Boolean ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}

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

	public RTTIManager.Prodleton<silver.compiler.definition.env.PlocalDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.definition.env.PlocalDcl> prodleton = new silver.compiler.definition.env.PlocalDcl.Prodleton();

	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	/**
	 * Builds nodes from positional arrays: children[0..2] for fn, ty and isForward, and
	 * annotations[0..1] for sourceGrammar and sourceLocation in that order.
	 */
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		public Factory() {}
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlocalDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The type is curried: a three-child function with two named annotations is applied to
			// String, Type and Boolean, then to String for sourceGrammar and Location for
			// sourceLocation, and the outermost application gives the ValueDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:localDcl";
		}
	}
}
