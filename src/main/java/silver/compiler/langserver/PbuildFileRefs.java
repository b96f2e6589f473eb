/*
 * Builds a map from file path to reference entries, for a set of decorated root specs and two
 * caller-supplied extractor functions. The function node is decorated once so that its three
 * children can be read lazily. A lazy list is then handed to the tree builder. For each root spec
 * that list joins two parts: the pairs the accessor returns for the root, and the environment
 * items that the access-list function yields for each of the root's defs. Each element is keyed by
 * the root's grammar source string followed by a location's file name. Its value nests the
 * location, a root spec and the item.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Ppair;
import silver.util.treemap.Plookup;

/**
 * Function node with three children: the accessor function, the access-list function and the list
 * of root specs. The static tables are shared by every instance and are indexed either by child
 * position or by local-attribute key.
 */
public final class PbuildFileRefs extends FunctionNode {
	/**
	 * Child positions; getChild, getChildLazy and the Factory's children array all follow this
	 * order.
	 */
	public static final int i_accessor = 0;
	public static final int i_accessList = 1;
	public static final int i_rs = 2;
	/**
	 * The local-attribute count is read from the grammar's Init, so every local table below is
	 * sized from it when the class loads.
	 */
	public static final int num_local_attrs = silver.compiler.langserver.Init.count_local__ON__silver_compiler_langserver_buildFileRefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; -1 is stored for all three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and its
	 * getter overwrites it with the demanded value.
	 */
	private Object child_accessor;
	private Object child_accessList;
	private Object child_rs;
	/**
	 * Dictionary objects passed in beside the children; the constructor and the Factory store them
	 * and hand them on unchanged.
	 */
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;
	public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
	/**
	 * Stores the children as given, without forcing them; forcing is left to the getters or to the
	 * decorated context.
	 */
	public PbuildFileRefs(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object c_accessor, final Object c_accessList, final Object c_rs) {
		super();
		this.child_accessor = c_accessor;
		this.child_accessList = c_accessList;
		this.child_rs = c_rs;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
		this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
		
	}
	@SuppressWarnings("unchecked")
	public final NodeFactory<ConsCell> getChild_accessor() {
		// Demands the stored value and caches it back into the field, so later calls skip
		// re-evaluation; the cast assumes the child is a one-argument function node.
		NodeFactory<ConsCell> result = (NodeFactory<ConsCell>) Util.demand(child_accessor);
		child_accessor = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final NodeFactory<ConsCell> getChild_accessList() {
		NodeFactory<ConsCell> result = (NodeFactory<ConsCell>) Util.demand(child_accessList);
		child_accessList = result;
		return result;
	}
	/**
	 * Same demand-and-cache step; the rs child must evaluate to a cons-list of decorated root
	 * specs.
	 */
	public final ConsCell getChild_rs() {
		ConsCell result = (ConsCell) Util.demand(child_rs);
		child_rs = result;
		return result;
	}
	/**
	 * Returns the forced child for a known position and null for any other index.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_accessor: return getChild_accessor();
		case i_accessList: return getChild_accessList();
		case i_rs: return getChild_rs();
		
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be a thunk if no getter
	 * has run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_accessor: return child_accessor;
		case i_accessList: return child_accessList;
		case i_rs: return child_rs;
		
		default: return null;
		}
	}
	/**
	 * The switch has only a default branch, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
		
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These accessors index the static tables directly, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException rather than returning null.
	 */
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
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	/**
	 * Fully qualified function name; the same string appears in the error wrapper in invoke and in
	 * the Factory's toString.
	 */
	public String getName() {
		return "silver:compiler:langserver:buildFileRefs";
	}
	// Builds a tree keyed by grammar source path plus file name, holding every access and
	// definition location of each root spec together with the root spec and the item.
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object c_accessor, final Object c_accessList, final Object c_rs) {
		// Any Throwable raised while building or evaluating is rethrown as a TraceException that
		// names this function.
		try {
		// The decorated node serves as the context for every decorate call inside the lambdas, and
		// its childAsIs reads supply the two extractor functions.
		final DecoratedNode context = (new PbuildFileRefs(d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0, c_accessor, c_accessList, c_rs)).decorate(originCtx);
		// The tree builder receives a thunk, so the flatMap over the root specs runs only when the
		// builder demands the list.
		return PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Outer lambda, applied to each root spec taken from the rs child via childAsIsLazy; the
		// list monoid concatenates the per-root lists in root order.
		return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] rootArgs, Object[] namedArgs) {
		// The list's append member joins the accessor-derived entries (first) with the def-derived
		// entries (second) for the same root.
		return (ConsCell)((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Converts each accessor pair into a keyed entry, keeping the shape key, then pair of
		// location, then pair of root spec and item.
		return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPair>() { public final TypeRep getType() {
		final TypeRep _tv0 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b64073"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b64073")))));
		}
		
		  public final String toString() {
		  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:257:8";
		  }
		
		  // The pair argument is decorated in the function's context before its fst or snd is
		  // read; this is repeated in each thunk, so each field is extracted independently when
		  // demanded.
		  public final NPair invoke(final OriginContext originCtx, final Object[] pairArgs, Object[] namedArgs) {
		  return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Key prefix is the root's grammarSource synthesized attribute; for example, a prefix
		// "/work/g/" with a file name "A.sv" gives the key "/work/g/A.sv".
		return ((DecoratedNode) Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
		}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// fst of the pair is decorated again to read the Location's filename, which becomes the
		// key suffix.
		return ((Decorable) ((Decorable) Util.demandIndex(pairArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
		}
		})}, null);
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The location slot of the value is the pair's fst, unchanged.
		return ((Decorable) Util.demandIndex(pairArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The root spec in an accessor entry is the first result of looking up the item's source
		// grammar in this root's compiledGrammars, which need not be the root being iterated.
		return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// snd of the pair is cast to AsourceGrammar to read its sourceGrammar annotation, which
		// serves as the lookup key.
		return ((AsourceGrammar) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(pairArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// compiledGrammars is an inherited attribute on the decorated root, so the root must have
		// been decorated with it supplied.
		return ((DecoratedNode) Util.demandIndex(rootArgs, 0)).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
		}
		}));
		}
		})));
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The item slot is the pair's snd, passed through attrAccessCopyPoly like the other item
		// reads.
		return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(pairArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
		}
		}));
		}
		}));
		}
		}));
		}}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Applies the accessor child to the current root, producing the list of location pairs
		// mapped above.
		return ((NodeFactory)context.childAsIs(i_accessor)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return Util.demandIndex(rootArgs, 0);
		}
		})}, null);
		}
		})}, null);
		}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Second half: for each def of the root, maps the environment items produced from it into
		// keyed entries, then concatenates the per-def lists.
		return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() { public final TypeRep getType() {
		final TypeRep _tv1 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b64073"))))));
		}
		
		  public final String toString() {
		  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:262:12";
		  }
		
		  // Maps over the items that the access-list child returns for one def.
		  public final ConsCell invoke(final OriginContext originCtx, final Object[] defArgs, Object[] namedArgs) {
		  return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPair>() { public final TypeRep getType() {
		final TypeRep _tv0 = new VarTypeRep();
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b64073"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b64073")))));
		}
		
		  public final String toString() {
		  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:263:10";
		  }
		
		  // Entry built from an item's dcl: key from the root's source plus the dcl location's
		  // file, value from the dcl location, the current root and the dcl itself.
		  public final NPair invoke(final OriginContext originCtx, final Object[] envItemArgs, Object[] namedArgs) {
		  return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Same grammarSource prefix as for accessor entries, so both halves share one key scheme
		// for a given root.
		return ((DecoratedNode) Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
		}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// dcl is cast to AsourceLocation and its sourceLocation annotation is decorated to read
		// the filename used as the key suffix.
		return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
		}
		})}, null);
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The location slot is the dcl's sourceLocation itself.
		return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation();
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Ppair(Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Unlike accessor entries, def entries always carry the root being iterated, with no
		// grammar lookup.
		return Util.demandIndex(rootArgs, 0);
		}
		}), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The item slot holds the dcl, the same object whose location was read above.
		return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
		}
		}));
		}
		}));
		}
		}));
		}}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Applies the access-list child to the current def.
		return ((NodeFactory)context.childAsIs(i_accessList)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return Util.demandIndex(defArgs, 0);
		}
		})}, null);
		}
		})}, null);
		}}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The defs synthesized on the root drive the inner flatMap; an empty defs list adds no
		// entries for this root.
		return ((DecoratedNode) Util.demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		}
		})));
		}
		})}, null);
		}
		
		  public final TypeRep getType() {
		final TypeRep _tv0 = new VarTypeRep();
		// Runtime type of the per-root lambda: a decorated root spec maps to a list of
		// string-keyed nested pairs.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b64073"))))));
		}
		
		  public final String toString() {
		  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:256:33";
		  }
		}, context.childAsIsLazy(i_rs)));
		}
		}));
		} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:langserver:buildFileRefs", t); }
	}
	/**
	 * Returns a factory that binds the two dictionaries, so callers only have to supply the three
	 * children later.
	 */
	public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0) {
		return new Factory(d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0);
	}
	/**
	 * Function-value form of the function; every invocation creates a fresh node through the
	 * static invoke.
	 */
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final Object d_silver_compiler_definition_env_sourceLocation_a0;
		public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
		public Factory(final Object d_silver_compiler_definition_env_sourceLocation_a0, final Object d_silver_compiler_definition_env_sourceGrammar_a0) {
			super();
			this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
			this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
			
		}
		/**
		 * Children are read by position, so the array must hold accessor, access-list function and
		 * root list in that order.
		 */
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildFileRefs.invoke(originCtx, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0, children[0], children[1], children[2]);
		}
		/**
		 * Declared type: two extractor functions sharing one item type variable, a list of
		 * decorated root specs, and a result map from String to location, root spec and item.
		 */
		public final AppTypeRep getType() {
			final VarTypeRep _tv5 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), _tv5)))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), _tv5)))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), _tv5))));
		}
		 public final String toString() {
		  return "silver:compiler:langserver:buildFileRefs";
		  }
	}
}
