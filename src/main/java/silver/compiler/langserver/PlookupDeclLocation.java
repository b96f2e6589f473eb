/*
 * Given a file name, a line and a column, returns the source locations of the declarations whose
 * span in that file contains the position. The four children are stored as possibly unevaluated
 * values, and the getters force and cache them. `invoke` decorates a fresh node so that its body
 * can read those children lazily through `context`. It then runs three steps: `Plookup` takes the
 * entries for the file from `decls`, `PlookupPos` keeps the entries whose span covers line and
 * column, and a lambda turns each surviving pair into a `Location` through `PupdateLocPath`.
 * `Factory` captures the grammar and location values and forwards four positional children to
 * `invoke`.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceLocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.util.treemap.Plookup;

public final class PlookupDeclLocation extends FunctionNode {
  /**
   * Positions of the four children, used by `getChild`, `getChildLazy` and
   * `context.childAsIsLazy`. `Factory.invoke` passes `children[0]` to `children[3]` in this same
   * order, so renumbering one side means renumbering the other.
   */
  public static final int i_fileName = 0;
  public static final int i_line = 1;
  public static final int i_col = 2;
  public static final int i_decls = 3;
  /**
   * Taken from the `Init` counter, this sizes every per-local table below and is the value
   * `getNumberOfLocalAttrs` reports.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_lookupDeclLocation;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Child tables have one row per child, indexed by the `i_` constants above, and are shared by
   * every instance because they are static.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in the same order as the `i_` constants.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the caller passed, possibly a deferred computation, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object fileName;
  private Object line;
  private Object col;
  private Object decls;
  /**
   * Fixed at construction and kept apart from the four children, so `getNumberOfChildren` does not
   * count them.
   */
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;

  public PlookupDeclLocation(final Object sourceGrammar, final Object sourceLocation, final Object fileName, final Object line, final Object col, final Object decls) {
    super();
    this.fileName = fileName;
    this.line = line;
    this.col = col;
    this.decls = decls;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
  }

  /**
   * `Util.demand` forces the stored value, and writing it back means later calls skip
   * re-evaluation. If the child holds anything but a `StringCatter`, the cast throws
   * `ClassCastException`.
   */
  public final StringCatter getChild_fileName() {
    final StringCatter result = (StringCatter) Util.demand(this.fileName);
    this.fileName = result;
    return result;
  }

  public final Integer getChild_line() {
    final Integer result = (Integer) Util.demand(this.line);
    this.line = result;
    return result;
  }

  public final Integer getChild_col() {
    final Integer result = (Integer) Util.demand(this.col);
    this.col = result;
    return result;
  }

  /**
   * The cast cannot check the map's type arguments at runtime, so a wrongly typed entry only fails
   * later, when an element is used.
   */
  @SuppressWarnings ("unchecked")
  public final TreeMap<Object, ConsCell> getChild_decls() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) Util.demand(this.decls);
    this.decls = result;
    return result;
  }

  /**
   * An index outside 0..3 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_fileName:
        return this.getChild_fileName();
      case i_line:
        return this.getChild_line();
      case i_col:
        return this.getChild_col();
      case i_decls:
        return this.getChild_decls();
      default:
        return null;
    }
  }

  /**
   * Unlike `getChild`, this returns the field exactly as stored, possibly still unevaluated, and
   * does not cache anything.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fileName:
        return this.fileName;
      case i_line:
        return this.line;
      case i_col:
        return this.col;
      case i_decls:
        return this.decls;
      default:
        return null;
    }
  }

  /**
   * The switch has only a default branch, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * The key indexes the static table directly, so a key at or above its length throws
   * `ArrayIndexOutOfBoundsException`.
   */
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

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:langserver:lookupDeclLocation";
  }

  /**
   * The decorated node exists only so the body can read children lazily through `context`. No
   * child is forced until `map` demands the filtered list.
   */
  public static ConsCell invoke(final common.OriginContext originCtx, final Object sourceGrammar, final Object sourceLocation, final Object fileName, final Object line, final Object col, final Object decls) {
    try {
      @SuppressWarnings (value = {"unused", "unchecked"}) final DecoratedNode context = new PlookupDeclLocation(sourceGrammar, sourceLocation, fileName, line, col, decls).decorate(originCtx);
      // The lambda runs once per pair that `PlookupPos` keeps. Its two arguments are built as
      // separate thunks, and each one decorates the pair again on its own.
      return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NLocation>() {
        @Override
        public final NLocation invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
          return PupdateLocPath.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The path is the semigroup append of the first component's `grammarSource` and the
              // file name of the second component's `sourceLocation`. For example, `"src/g/"` and
              // `"F.sv"` give `"src/g/F.sv"`.
              return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((DecoratedNode) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                }
              }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The cast requires the second component to be an `AsourceLocation`, that is, to
                  // carry a `sourceLocation` annotation. Any other value throws
                  // `ClassCastException`, which the outer catch wraps.
                  return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                }
              })}, null);
            }
          }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The same annotation is passed whole as the location argument. Only its file name
              // went into the path above.
              return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair))).getAnno_silver_compiler_definition_env_sourceLocation();
            }
          }));
        }

        // Describes the lambda as a one-argument function from a `Pair` of a decorated `RootSpec`
        // and a second component to a `Location`.
        @Override
        public final TypeRep getType() {
          final VarTypeRep lamParam0 = new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b64085"))), new BaseTypeRep("silver:core:Location"));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:langserver:ReferenceLocations.sv:350:13";
        }
      }, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // `PlookupPos` receives `line` and `col` as the node's unevaluated children, and its
          // item list is itself a thunk over `Plookup`. Nothing is looked up until the filter asks
          // for the list.
          return PlookupPos.invoke(originCtx, context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return Plookup.invoke(originCtx, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_decls));
            }
          }));
        }
      })}, null);
    } catch (final Throwable t) {
      // Any `Throwable` raised while evaluating is rethrown inside a `TraceException` that names
      // this function and keeps the original as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:langserver:lookupDeclLocation", t);
    }
  }

  /**
   * Each call builds a new factory bound to the given grammar and location values.
   */
  public static final NodeFactory<ConsCell> getFactory(final Object sourceGrammar, final Object sourceLocation) {
    return new Factory(sourceGrammar, sourceLocation);
  }

  public static final class Factory extends NodeFactory<ConsCell> {

    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;

    public Factory(final Object sourceGrammar, final Object sourceLocation) {
      super();
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
    }

    @Override
    public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children must arrive in the order file name, line, column, declaration map. Other
      // positions in the array are ignored.
      return PlookupDeclLocation.invoke(originCtx, this.d_silver_compiler_definition_env_sourceGrammar_a0, this.d_silver_compiler_definition_env_sourceLocation_a0, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep lamParam0 = new VarTypeRep();
      // The four parameter types are a string, two integers and a map from string to
      // `Pair(Location, Pair(Decorated RootSpec, lamParam0))`, and the result is a list of
      // `Location`. `lamParam0` is a fresh type variable for each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), lamParam0)))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
    }

    @Override
    public final String toString() {
      // Returns the same qualified name as `getName`, so traces and debug output show the function
      // rather than the factory object.
      return "silver:compiler:langserver:lookupDeclLocation";
    }
  }

}
